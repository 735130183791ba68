// Stand-in for Google Mobile Ads' AdView: a plain view that fetches and shows no ad; it logs what
// it is asked to do.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(final Context context) {
        super(context);
    }

    public void loadAd(final AdRequest adRequest) {
        Log.d("AdView", "loadAd");
    }

    public void destroy() {
        Log.d("AdView", "destroy");
    }
}
