/*
 * Routes every data binding lookup through a merged mapper whose one direct entry, added at
 * construction, is the app's LayoutBinderMapper.
 */
package androidx.databinding;

import com.norlemex.classroom.LayoutBinderMapper;

/**
 * The mapper that DataBindingUtil loads by this name. It hands every layout to the app's
 * LayoutBinderMapper, which in turn lists the library's base-adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new LayoutBinderMapper());
    }
}
