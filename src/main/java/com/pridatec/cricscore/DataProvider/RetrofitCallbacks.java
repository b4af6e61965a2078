/*
 * Base Retrofit callback that request code subclasses, often anonymously. onResponse does nothing,
 * so every caller supplies its own success handling. onFailure turns network failures into toasts
 * and never rethrows.
 */
package com.pridatec.cricscore.DataProvider;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitCallbacks<T> implements Callback<T> {

    final Context context;

    public RetrofitCallbacks(Context context) {
        this.context = context;
    }

    /**
     * Subclasses in BackgroundHelper call super here first, which has no effect.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t != null) {
            // A message containing "Unable to resolve host" gets the styled connectivity toast;
            // any other failure, including one with a null message, shows the generic toast only
            // when Constant.DISPLAY_ERROR is true, and otherwise stays silent.
            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                Toast toast = Toast.makeText(context, "Please check your internet connection.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                View view = toast.getView();
                TextView text = view.findViewById(android.R.id.message);
                text.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                text.setPadding(20, 2, 20, 2);
                view.setBackgroundResource(R.drawable.custom_rectangle);
                // setClipToOutline exists only from API 21, so on older devices the rounded
                // background is drawn without clipping.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    view.setClipToOutline(true);
                toast.show();
            } else if (Constant.DISPLAY_ERROR) {
                Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }

        }

    }
}
