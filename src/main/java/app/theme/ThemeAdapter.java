/*
 * Backs a theme grid where each item is a path string to a preview image. getView gets a package
 * name from the file part of the path, shows a capitalised display name and loads the image with
 * Ion. It gives the install button a ThemeClickListener, which later calls back into getThemePath
 * and openStore.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.ion.Ion;
import com.evrivan.evrivan.sunset.R;
import com.evrivan.evrivan.sunset.ThemeUtils;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ThemeAdapter extends BaseAdapter {

    ArrayList<String> items = new ArrayList<String>();
    Context context;
    LayoutInflater inflater;
    /**
     * Not read anywhere in the adapter's methods.
     */
    final int size = 128;
    ThemeViewHolder holder;
    RelativeLayout.LayoutParams itemParams;

    public ThemeAdapter(Context context, ArrayList<String> themeList) {
        super();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = themeList;
        // Square-ish cell: the width is keyboardWidth and the height is 20 dp less, converted to
        // pixels for this context.
        itemParams = new RelativeLayout.LayoutParams(ThemeUtils.keyboardWidth, ThemeUtils.keyboardWidth - ThemeUtils.dpToPx(context, 20));
    }



    /**
     * The market: scheme is tried first. If starting it throws, for example when no app handles
     * that scheme, the web URL is tried. A toast appears only when both fail.
     */
    final void openStore(String name, int position) {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + name);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            context.startActivity(marketIntent);
        } catch (Exception ex) {
            try {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + name);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                context.startActivity(marketIntent);
            } catch (Exception e) {
                Toast toast = Toast.makeText(context, "Playstore is Not Installed...!", Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * Throws if the position is outside the list given to the constructor.
     */
    public String getThemePath(int position) {
        return items.get(position);
    }


    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        return getThemePath(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids change whenever the list's order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A single holder field is reused by every getView call, so it is valid only during the
        // current call.
        holder = null;
        if (convertView == null) {
            holder = new ThemeViewHolder(this);
            convertView = inflater.inflate(R.layout.livethemerecommended_item, null);
            holder.themeName = (TextView) convertView.findViewById(R.id.themeName);
            holder.previewImage = (ImageView) convertView.findViewById(R.id.item);
            holder.installButton = (ImageButton) convertView.findViewById(R.id.ibinstall);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.main_relative);
            // Only freshly inflated rows get the size; recycled rows keep the params they already
            // have.
            holder.mainLayout.setLayoutParams(itemParams);
            convertView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }
        // This takes the text between the last slash and the last dot. For example,
        // "a/b/com.x.blue.png" gives "com.x.blue". If the last dot comes before the last slash, or
        // there is none, substring throws.
        String packageName = getThemePath(position).substring(getThemePath(position).lastIndexOf("/")+1, getThemePath(position).lastIndexOf("."));
        String themeName = packageName.substring(packageName.lastIndexOf(".")+1);
        themeName = themeName.substring(0, 1).toUpperCase() + themeName.substring(1);
        holder.themeName.setText(themeName);
        // Image load failures are caught and printed, so the row is still returned with its name
        // set.
        try{
            Ion.with(holder.previewImage)
                    .placeholder(R.drawable.load_icon)
                    .load(getThemePath(position));
        }catch (Exception imgEx){
            imgEx.printStackTrace();
        }


        // A new listener is set on each bind, so a recycled row always acts on its current
        // position.
        holder.installButton.setOnClickListener(new ThemeClickListener(this, position));

        return convertView;
    }



}
