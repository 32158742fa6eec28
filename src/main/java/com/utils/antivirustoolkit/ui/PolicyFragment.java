/*
 * Shows the bundled privacy policy as formatted text on a full-screen page. onCreateView inflates
 * the layout into the binding field, calls AppUtils.setLightStatusBar and pads the root by the
 * heights AppUtils reports for the status and navigation bars. onViewCreated then relies on that
 * binding to wire the back button, set the title and fill the content view from the raw privacy
 * resource. Each read of binding checks for null and throws UninitializedPropertyAccessException
 * naming "binding", so onViewCreated fails at once if onCreateView has not set it.
 */
package com.utils.antivirustoolkit.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.b;

import app.activity.EmptyViewModel;
import app.util.AppUtils;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.databinding.FragmentPolicyBinding;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;

public final class PolicyFragment extends Fragment {
    /**
     * Set in onCreateView and read by both lifecycle methods; it stays null until the view is
     * inflated.
     */
    public FragmentPolicyBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (FragmentPolicyBinding) a_2.e(layoutInflater, "inflater", layoutInflater, R.layout.fragment_policy, viewGroup, false, "inflate(...)");
        // The EmptyViewModel is scoped to this fragment and the MainViewModel to the host
        // activity, so the latter is the instance shared with the activity's other screens;
        // neither result is stored here.
        new ViewModelProvider(this).get(EmptyViewModel.class);
        FragmentActivity viewModelOwner = requireActivity();
        Intrinsics.checkNotNullExpressionValue(viewModelOwner, "requireActivity(...)");
        new ViewModelProvider(viewModelOwner).get(MainViewModel.class);
        FragmentPolicyBinding ownerBinding = this.binding;
        if (ownerBinding != null) {
            // Lets data-binding expressions in the layout observe LiveData for as long as this
            // fragment's lifecycle is active.
            ownerBinding.setLifecycleOwner(this);
            if (this.binding != null) {
                AppSectionState section = AppSectionState.JUNK;
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                AppUtils.setLightStatusBar(requireActivity);
                FragmentPolicyBinding paddingBinding = this.binding;
                if (paddingBinding != null) {
                    View root = paddingBinding.getRoot();
                    FragmentActivity requireActivity2 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    int statusBarHeight = AppUtils.getStatusBarHeight(requireActivity2);
                    FragmentActivity requireActivity3 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                    // Top padding is the status bar height and bottom padding the navigation bar
                    // height, so the page content is not drawn under either system bar.
                    root.setPadding(0, statusBarHeight, 0, AppUtils.getNavigationBarHeight(requireActivity3));
                    FragmentPolicyBinding rootBinding = this.binding;
                    if (rootBinding != null) {
                        View root2 = rootBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                        return root2;
                    }
                    // Intrinsics.throwUninitializedPropertyAccessException always throws, so the
                    // throw null after it is never reached; every null branch in this class ends
                    // the same way.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentPolicyBinding backBinding = this.binding;
        if (backBinding != null) {
            backBinding.backButton.setOnClickListener(new b(this, 13));
            FragmentPolicyBinding titleBinding = this.binding;
            if (titleBinding != null) {
                titleBinding.title.setText("Privacy Policy");
                FragmentPolicyBinding contentBinding = this.binding;
                if (contentBinding != null) {
                    // The raw resource is copied one byte at a time until read returns -1 at the
                    // end of the stream.
                    InputStream openRawResource = getResources().openRawResource(R.raw.privacy);
                    Intrinsics.checkNotNullExpressionValue(openRawResource, "openRawResource(...)");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        for (int read = openRawResource.read(); read != -1; read = openRawResource.read()) {
                            byteArrayOutputStream.write(read);
                        }
                        openRawResource.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // toString decodes the collected bytes with the platform default charset.
                    String html = byteArrayOutputStream.toString();
                    Intrinsics.checkNotNull(html);
                    // Flag 0 is FROM_HTML_MODE_LEGACY, which turns the HTML markup into styled
                    // spans that the TextView can display.
                    Spanned fromHtml = HtmlCompat.fromHtml(html, 0);
                    contentBinding.content.setText(fromHtml);
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
