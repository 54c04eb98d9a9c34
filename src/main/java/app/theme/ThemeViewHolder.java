/*
 * Groups one cell's views with the ThemeAdapter that made it; only the adapter is set at
 * construction, so the view fields stay null until they are assigned.
 */
package app.theme;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one grid cell, kept as the cell's tag by ThemeAdapter.getView.
 */
class ThemeViewHolder {
    final ThemeAdapter adapter;
    TextView themeName;
    ImageView previewImage;
    ImageButton installButton;
    LinearLayout mainLayout;

    ThemeViewHolder(ThemeAdapter adapter) {
        this.adapter = adapter;
    }
}
