package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The snow tab: snow pictures laid over the photo, listed by FilterAdapter3, which marks its pro
 * choices.
 */
public class FilterListener extends DrawableEffectFragment {

    @Override
    public Integer[] pictures() {
        return PhotoHelper.snowDrawableIds;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new FilterAdapter3(getActivity(), this);
    }
}
