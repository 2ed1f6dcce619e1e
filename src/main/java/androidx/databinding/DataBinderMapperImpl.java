package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name. It hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velrito.civilengineering.DataBinderMapperImpl());
  }
}
