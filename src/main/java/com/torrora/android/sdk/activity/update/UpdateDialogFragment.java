/*
 * Builds the update dialog shown inside CheckActivity. It shows the new version from InitManager's
 * update info and the app's current version name, with each version part colored orange. Its two
 * buttons are wired to the update-now and later listeners. While the fragment is attached, back
 * presses are intercepted: they are ignored during a forced update and otherwise finish the
 * activity, just like the later button. Each resume tells CheckActivity that the dialog is
 * showing.
 */
package com.torrora.android.sdk.activity.update;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.CheckActivity;
import com.torrora.android.sdk.activity.listener.UpdateLaterListener;
import com.torrora.android.sdk.activity.listener.UpdateNowListener;
import com.torrora.android.sdk.base.BaseEventFragment;
import com.torrora.android.sdk.data.SdkInitData;
import com.torrora.android.sdk.manager.InitManager;
import com.torrora.android.sdk.utils.SdkUtils;

public class UpdateDialogFragment extends BaseEventFragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback is enabled from the start, and registering it with this fragment as
        // lifecycle owner ties its removal to the fragment's lifecycle.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (InitManager.initData.updateInfo.forceUpdate) {
                    // Returning without finishing still consumes the back press, since the
                    // callback stays enabled, so a forced update cannot be dismissed with back.
                    return;
                } else {
                    getActivity().finish();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isEventEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qg_dialog_update, container, false);
        Button btn_later = view.findViewById(R.id.qg_btn_update_later);
        Button btn_now = view.findViewById(R.id.qg_btn_update_now);
        SdkInitData initData = InitManager.initData;
        //版本信息文本
        TextView tv_new_version = view.findViewById(R.id.qg_txt_new_version);
        String newVersion = view.getResources().getString(R.string.hw_update_new_version) + " " + initData.updateInfo.version;
        SpannableStringBuilder builder = new SpannableStringBuilder(newVersion);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.qg_txt_orange));
        // The span runs from the first occurrence of the version to the end; for example, "New" +
        // " " + "1.2" gives "New 1.2", and indexOf("1.2") is 4, so characters 4 to 7 are colored.
        builder.setSpan(colorSpan, newVersion.indexOf(initData.updateInfo.version + ""), newVersion.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_new_version.setText(builder);

        //当前SDK版本
        TextView tv_cur_version = view.findViewById(R.id.qg_txt_cur_version);
        // The current version comes from SdkUtils for the host activity, not from the update info.
        String sdkCurVersion = SdkUtils.getVersionName(getActivity());
        String curVersion = view.getResources().getString(R.string.hw_update_current_version) + " " + sdkCurVersion;
        SpannableStringBuilder curVersionText = new SpannableStringBuilder(curVersion);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.qg_txt_orange));
        // Same coloring rule as above, applied to the current version name.
        curVersionText.setSpan(colorSpan1, curVersion.indexOf(sdkCurVersion + ""), curVersion.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_cur_version.setText(curVersionText);

        btn_now.setOnClickListener(new UpdateNowListener(this));//更新当前版本
        btn_later.setOnClickListener(new UpdateLaterListener(this));//稍后更新
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CheckActivity) getActivity()).onUpdateDialogShown();
    }
}
