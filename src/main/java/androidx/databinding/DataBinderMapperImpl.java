package androidx.databinding;

/**
 * What the data binding compiler generates into every app: DataBindingUtil creates it by this
 * name. It hands the layouts on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prinovan.childrentracker.DataBinderMapperImpl());
  }
}
