package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own, which adds the libraries' mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belrebex.screlf.DataBinderMapperImpl());
    }
}
