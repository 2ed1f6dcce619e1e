/*
 * Backs a list view with plain strings, one text per row, that a search string can narrow in
 * place. The caller's list becomes the live data, and a copy taken at construction is what every
 * search rebuilds from. filter empties the live list, refills it with the matching strings from
 * the copy and then notifies the view, after which getCount, getItem and getView read the new
 * contents. Each row is inflated once and then reused through a holder kept in its tag.
 */
package com.velrito.civilengineering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrito.civilengineering.subjects.AdvancedConceptsActivity;
import com.velrito.civilengineering.subjects.AdvancesinSpatialPlanningActivity;
import com.velrito.civilengineering.subjects.ArchitectureEngineeringActivity;
import com.velrito.civilengineering.subjects.BasicConceptsActivity;
import com.velrito.civilengineering.subjects.BridgeConstructionActivity;
import com.velrito.civilengineering.subjects.BuildingConstructionActivity;
import com.velrito.civilengineering.subjects.ConcreteTechnologyActivity;
import com.velrito.civilengineering.subjects.ConstructionEngineeringActivity;
import com.velrito.civilengineering.subjects.ConstructionMaterialsActivity;
import com.velrito.civilengineering.subjects.ConstructionTechniquesActivity;
import com.velrito.civilengineering.subjects.DisasterManagementActivity;
import com.velrito.civilengineering.subjects.EarthQuakeEngineeringActivity;
import com.velrito.civilengineering.subjects.EffectiveThermalInsulationActivity;
import com.velrito.civilengineering.subjects.EngineeringChemistryActivity;
import com.velrito.civilengineering.subjects.EngineeringGeologyActivity;
import com.velrito.civilengineering.subjects.EngineeringGraphicsActivity;
import com.velrito.civilengineering.subjects.EnvironmentalScienceEngineeringActivity;
import com.velrito.civilengineering.subjects.EstimationQuantitySurveyingActivity;
import com.velrito.civilengineering.subjects.FoundationEngineeringActivity;
import com.velrito.civilengineering.subjects.GeotechnicalEngineeringActivity;
import com.velrito.civilengineering.subjects.GeothermalEngineeringActivity;
import com.velrito.civilengineering.subjects.HeavyMachinesActivity;
import com.velrito.civilengineering.subjects.HighwayEngineeringActivity;
import com.velrito.civilengineering.subjects.HydraulicsActivity;
import com.velrito.civilengineering.subjects.IntegratedUseofSpaceActivity;
import com.velrito.civilengineering.subjects.MechanicsOfFluidsActivity;
import com.velrito.civilengineering.subjects.MechanicsOfSolidsActivity;
import com.velrito.civilengineering.subjects.PavementEngineeringActivity;
import com.velrito.civilengineering.subjects.RemoteSensingofEnvironmentActivity;
import com.velrito.civilengineering.subjects.SoilMechanicsActivity;
import com.velrito.civilengineering.subjects.StructuralAnalysisActivity;
import com.velrito.civilengineering.subjects.StructuralBridgeEngineeringActivity;
import com.velrito.civilengineering.subjects.StructuralEngineeringActivity;
import com.velrito.civilengineering.subjects.SurveyingActivity;
import com.velrito.civilengineering.subjects.TransportationEngineeringActivity;
import com.velrito.civilengineering.subjects.UrbanTransportHybridVehicleActivity;
import com.velrito.civilengineering.subjects.WasteManagementActivity;
import com.velrito.civilengineering.subjects.WaterResourcesEngineeringActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter of plain strings that supports in-place text filtering. itemList is the live list the
 * list view shows, and searchList is the unfiltered copy that every filter call starts from.
 */
public class ListViewAdapter extends ArrayAdapter<String> {

    /**
     * Holds the child views found in one inflated row, so a reused row is bound without searching
     * its view tree again; one holder is made per inflated row.
     */
    private class ViewHolder {
        private ImageView imageView;
        private TextView itemText;

        /**
         * Looks both views up once, when the row is first inflated; if either id is absent from
         * the row layout, findViewById leaves that field null.
         */
        public ViewHolder(View v) {
            imageView = v.findViewById(R.id.image_view);
            itemText = v.findViewById(R.id.text);
        }
    }

    /**
     * The list handed to the constructor, not a copy, so filter also changes the caller's list and
     * the list given to the superclass.
     */
    private List<String> itemList;
    /**
     * Snapshot of the starting contents that filter reads but never changes, so an empty query can
     * always bring back the full set.
     */
    private List<String> searchList;

    /**
     * All constructors do the same work, and the context parameter type only decides which callers
     * match. The copy must be a separate list because filter clears itemList before refilling it
     * from this one.
     */
    public ListViewAdapter(FragmentActivity context, int resource,List<String> objects) {
        // The superclass gets the same list object that itemList points to, and getCount and
        // getItem read itemList so the view sees the filtered contents.
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        // The copy is taken only here, so strings added to the caller's list after construction
        // are dropped by the next filter call, which rebuilds the live list from this snapshot
        // alone.
        this.searchList.addAll(itemList);
    }

    /**
     * Same as the constructor above apart from the context type it accepts; any change to setup
     * has to be made in every overload.
     */
    public ListViewAdapter(AdvancedConceptsActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(ArchitectureEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(DisasterManagementActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(AdvancesinSpatialPlanningActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(BasicConceptsActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(BridgeConstructionActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(BuildingConstructionActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(ConcreteTechnologyActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(ConstructionEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(ConstructionMaterialsActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(ConstructionTechniquesActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(EarthQuakeEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(EffectiveThermalInsulationActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(EngineeringChemistryActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(EngineeringGeologyActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(EngineeringGraphicsActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(EnvironmentalScienceEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(EstimationQuantitySurveyingActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(FoundationEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(GeotechnicalEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(GeothermalEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(HeavyMachinesActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }


    /**
     * Overloads differ only in the context type, so a call compiles only if its context is one of
     * these types or a subtype of one.
     */
    public ListViewAdapter(HighwayEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(HydraulicsActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(IntegratedUseofSpaceActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(MechanicsOfFluidsActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(MechanicsOfSolidsActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(PavementEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(RemoteSensingofEnvironmentActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(SoilMechanicsActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(StructuralAnalysisActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(StructuralBridgeEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(StructuralEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(SurveyingActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(TransportationEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(UrbanTransportHybridVehicleActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    public ListViewAdapter(WasteManagementActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    /**
     * As in every overload, an empty objects list is accepted: the snapshot is then empty and
     * every filter call leaves the list empty.
     */
    public ListViewAdapter(WaterResourcesEngineeringActivity context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.itemList= objects;
        this.searchList= new ArrayList<String>();
        this.searchList.addAll(itemList);
    }

    @Override
    public int getCount() {
        // Reads itemList directly, so after filter the count is the number of matches.
        return itemList.size();
    }

    /**
     * Reads the filtered list, in step with getCount; a position at or past the current size
     * throws IndexOutOfBoundsException.
     */
    @Override
    public String getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater comes from the adapter's context, which is the activity the constructor
        // received.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        ViewHolder holder;
        // A null convertView means there is no recycled row for this slot, so a new row is
        // inflated and its holder built; otherwise the holder stored earlier is reused.
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself; parent only
            // supplies the layout parameters.
            convertView = inflater.inflate(R.layout.item_listview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast holds because every recycled row came from this method, and this method
            // always stores a ViewHolder as the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the text is bound, using the same string that getItem returns for this position.
        holder.itemText.setText(getItem(position));
        String firstCharacter = String.valueOf(getItem(position).charAt(0));
        return convertView;
    }

    /**
     * Rebuilds the live list from the snapshot and keeps each string whose lower-cased form
     * contains the lower-cased query. For example, the query "Con" becomes "con", and from the
     * snapshot ["Concrete", "Beacon", "Steel"] it keeps "Concrete" and then "Beacon", because the
     * match may fall anywhere in the string, not just at the start. Snapshot order and duplicates
     * are kept. A null query throws NullPointerException at the first line.
     */
    public void filter(String charText) {
        // Both sides are lowered with the same default locale, so the match ignores case under
        // that locale's rules.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means each call starts from the full snapshot rather than narrowing the
        // previous result, and no string is added twice across calls.
        itemList.clear();
        // An empty query copies the whole snapshot without looping, which gives the same result as
        // the loop, since every string contains the empty string.
        if (charText.length() == 0) {
            itemList.addAll(searchList);
        } else {
            for (String name : searchList) {
                if (name.toLowerCase(Locale.getDefault()).contains(charText)) {
                    // The original string is added, not its lower-cased form, so rows keep their
                    // casing.
                    itemList.add(name);
                }
            }
        }
        // Needed after changing the list in place; without it the list view keeps showing the old
        // rows and can ask for positions past the new size.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current filtered list, so the same string can get a different
        // id after filter.
        return position;
    }
}
