/*
 * Feeds the emoji grid from the static express array: position i shows drawable express[i],
 * getItem returns that resource id and getItemId returns the position itself, so the count always
 * equals the array's length.
 */
package lmx.jiahexueyuan.com.biaoqing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import lmx.jiahexueyuan.com.R;

/**
 * 表情面板（GridView）的适配器，每格一张表情图。
 */
public class imageAdapter extends BaseAdapter {
    /**
     * Order matters: code that reads express[position] gets the same image the grid shows at that
     * position.
     */
    public static int[] express = {
            R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e,
            R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.l
    };

    private Context context;

    public imageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return express.length;
    }

    @Override
    public Object getItem(int position) {
        return express[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            // Cells are 40 dp square; at density 3.0 that is 120 px.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        // Set on every call because a recycled convertView still shows the image of the position
        // it last held.
        imageView.setImageResource(express[position]);
        return imageView;
    }
}
