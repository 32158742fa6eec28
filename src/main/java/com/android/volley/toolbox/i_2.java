package com.android.volley.toolbox;

/** The HttpURLConnection stack (own name used by AppUtils.newRequestQueue). */
public class i_2 extends HurlStack {
    public i_2() {
        super();
    }
}
