/*
 * Shows one post in detail. Four values arrive as intent extras: Glide loads the image into an
 * ImageView, a WebView opens the page at the given address, and the title and category go into two
 * text views. Every view is looked up after setContentView, which must run first, or the lookups
 * return null.
 */
package com.velrito.civilengineering;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class RecyclerImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_activity_image);

        ImageView imageView = findViewById(R.id.imageView);
        WebView webView = findViewById(R.id.webView);
        TextView postTitle = findViewById(R.id.post_title);
        TextView postCategory = findViewById(R.id.post_category);

        String imageUrl = getIntent().getStringExtra("imageUrl");
        String webUrl = getIntent().getStringExtra("webUrl");
        String title = getIntent().getStringExtra("postTitle");
        String category = getIntent().getStringExtra("postCategory");

        Glide.with(this).load(imageUrl).into(imageView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(webUrl);

        postTitle.setText(title);
        postCategory.setText(category);
    }
}
