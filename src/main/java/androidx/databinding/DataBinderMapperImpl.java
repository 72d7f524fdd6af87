package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, as Android's Gradle plugin generates it:
 * it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new in.norvodor.trafficsahayakapp.DataBinderMapperImpl());
    }
}
