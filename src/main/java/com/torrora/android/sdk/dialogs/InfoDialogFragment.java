/*
 * Shows a title-less dialog whose text comes from the "content" argument. onCreate reads the
 * argument, onCreateView inflates the layout, and onActivityCreated writes the text into it and
 * attaches a touch listener built with this fragment. The nested handler holds the fragment only
 * through a weak reference and dismisses it, allowing state loss, whenever it handles a message.
 */
package com.torrora.android.sdk.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.listener.DialogDismissListener;

import java.lang.ref.WeakReference;

public class InfoDialogFragment extends DialogFragment {
  public View rootView;
  public String content;

  public InfoDialogFragment() {
    Handler handler = new DismissHandler(this);
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // rootView is assigned in onCreateView, which the fragment lifecycle runs before
    // onActivityCreated.
    TextView tv = rootView.findViewById(R.id.hw_dialog_fragment_content);
    tv.setText(content);
    rootView.setOnTouchListener(new DialogDismissListener(this));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.QGTransparent);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Without an arguments bundle, content stays null and the text view gets no text from it.
      content = bundle.getString("content");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // The two-argument inflate attaches to a non-null container and then returns the container
    // rather than the inflated layout.
    rootView = inflater.inflate(R.layout.hw_dialog_fragment_info, container);
    return rootView;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }


  /**
   * The weak reference keeps queued messages from holding on to a fragment that is already gone.
   * If it has been collected, the message is ignored.
   */
  public static class DismissHandler extends Handler {
    public WeakReference<InfoDialogFragment> fragmentRef;

    public DismissHandler(InfoDialogFragment fragment) {
      this.fragmentRef = new WeakReference<InfoDialogFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      DialogFragment dialog = fragmentRef.get();
      if (dialog != null) {
        // Dismissal still runs after the host has saved its state, where a plain dismiss would
        // throw.
        dialog.dismissAllowingStateLoss();
      }

    }
  }

}
