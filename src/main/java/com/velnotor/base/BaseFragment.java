/*
 * Abstract base fragment that follows the same pattern as BaseActivity. onCreateView inflates the
 * layout from getLayoutId, binds it with ButterKnife, then calls initViews and getDatas before
 * returning the view. It also keeps one loading dialog and one toast per fragment instance.
 */
package com.velnotor.base;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.velnotor.R;

public abstract class BaseFragment extends Fragment {
    private AlertDialog mAlertDialog;
    private Toast mToast;

    private View mView;                                //当前View实例
    private View mView_dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout parameters are not applied
        // by any parent.
        mView = inflater.inflate(getLayoutId(), null);
        mView_dialog = inflater.inflate(R.layout.layout_dialog_loading, null);
        ButterKnife.bind(this, mView);                          //绑定控件
        initViews();                                            //初始化控件
        getDatas();
        return mView;
    }

    // 单例模式创建对象
    private void getInstance() {
        // The dialog and its width come from getActivity(), so showDialog needs the fragment
        // attached to an activity; the dialog is half the display width, as in BaseActivity.
        if (mAlertDialog == null) {
            synchronized (BaseFragment.class) {
                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog.Builder(getActivity()).create();
                }
            }
        }
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//将背景设置成透明色
        mAlertDialog.setView(mView_dialog);
        mAlertDialog.show();
        int dialogWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth() ;
        mAlertDialog.getWindow().setLayout(dialogWidth/2, ViewGroup.LayoutParams.WRAP_CONTENT) ;
    }

    public void showDialog() {
        getInstance();
    }

    public void canDialog() {
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }
    }

    /**
     * Created on first use and then reused, so quick successive calls update one toast's text;
     * this also depends on getActivity() being non-null.
     */
    public void showToast(String text) {
        if (mToast == null) {
            synchronized (BaseFragment.class) {
                if (mToast == null) {
                    mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
            }
        }
        mToast.setText(text);
        mToast.show();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void getDatas();
}
