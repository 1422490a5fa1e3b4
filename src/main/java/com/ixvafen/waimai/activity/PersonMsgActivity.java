/*
 * Shows the rider's avatar, name and phone and lets the user change the avatar and name. On start
 * the presenter loads the user, and SuccessBean fills the views and headurl. Tapping the avatar
 * row opens an image picker; the chosen picture is shown at once, compressed and uploaded, and
 * model stores the returned URL in headurl. The save text sends headurl, the typed name and city
 * to EditRider. headurl is the state shared by load, upload and save, so a save sent before an
 * upload's reply arrives carries the earlier URL.
 */
package com.ixvafen.waimai.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.nanchen.compresshelper.StringUtil;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.UserBean;
import com.ixvafen.waimai.network.Const;
import com.ixvafen.waimai.presenter.EditRiderPresenter;
import com.ixvafen.waimai.view.EditRiderView;

import java.io.File;
import java.util.ArrayList;

public class PersonMsgActivity extends ToolBarActivity<EditRiderPresenter> implements EditRiderView<String> {

    @Bind(R.id.headphoto)
    ImageView headphoto;
    @Bind(R.id.update_headpoto)
    LinearLayout updateHeadpoto;
    @Bind(R.id.nickname)
    EditText nickname;
    @Bind(R.id.update_name)
    LinearLayout updateName;
    @Bind(R.id.phonenum)
    TextView phonenum;
    @Bind(R.id.update_phone)
    LinearLayout updatePhone;
    /**
     * Avatar value as the server returns it. It is passed through Const.getbase only for display,
     * and the raw value is what a save sends; it is "" when the loaded user has no avatar.
     */
    private String headurl;
    private String realname;
    /**
     * Set to 1 by the full_time choice and to 0 by the part_time choice in showPopupWindow.
     */
    private int ridertype;
    /**
     * Starts empty and is not changed in this class, so each save sends "".
     */
    private String city = "";
    private PopupWindow popupwindow;
    /**
     * Circle crop shared by both Glide loads in SuccessBean, with the placeholder image applied
     * for loading and for errors.
     */
    RequestOptions requestOptions = RequestOptions.circleCropTransform();
    @Override
    protected void initAllMembersView() {
        // Runs the base setup before the presenter call and the tv_edit access below, both of
        // which rely on it; the profile reply arrives in SuccessBean.
        super.initAllMembersView();
        presenter.PerMsg(rootView);
        tv_edit.setTextColor(getResources().getColor(R.color.theme_colors));
    }

    /**
     * With an empty UserHead, headurl is reset to "" and the placeholder is shown, so a later save
     * does not send an avatar from an earlier load.
     */
    @Override
    public void SuccessBean(UserBean userBean) {
        if (!StringUtil.isEmpty(userBean.UserHead)) {
            headurl = userBean.UserHead;
            Glide.with(getContext())
                    .load(Const.getbase(userBean.UserHead))
                    .apply(requestOptions
                            .placeholder(R.mipmap.zhanwei)
                            .error(R.mipmap.zhanwei))
                    .into(headphoto);
        } else {
            headurl = "";
            Glide.with(getContext())
                    .load(R.mipmap.zhanwei)
                    .apply(requestOptions
                            .placeholder(R.mipmap.zhanwei)
                            .error(R.mipmap.zhanwei))
                    .into(headphoto);
        }
        nickname.setText(userBean.RealName);
        phonenum.setText(userBean.Mobile);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.personmsg;
    }

    @Override
    protected String provideTitle() {
        return "个人资料";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    public EditRiderPresenter createPresenter() {
        return new EditRiderPresenter();
    }

    /**
     * Save reads the name field; a non-empty name goes to EditRider with headurl, city and the
     * constant 1, and an empty one only shows a toast asking for a name. The avatar row starts the
     * picker with request code 0, which onActivityResult checks.
     */
    @OnClick({R.id.tv_edit, R.id.update_headpoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                realname = nickname.getText().toString();
                if (!StringUtil.isEmpty(realname)) {
                    presenter.EditRider(rootView, headurl, realname, city, 1);
                } else
                    toast("请填写姓名!");
                break;
            case R.id.update_headpoto:
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }
    /**
     * Upload reply: non-empty data becomes the headurl that the next save sends, and empty data
     * shows an upload-failed toast. The avatar view already shows the local picture, so after a
     * failure the display and headurl differ.
     */
    @Override
    public void model(final String data) {
        if (!StringUtil.isEmpty(data)){
            Log.e("HeadUrl", data);
            headurl = data;
        }else
            toast("上传失败!");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 1004 is acted on; any other result, such as leaving the
        // picker, keeps the current avatar and headurl.
        if (requestCode == 0) {
            if (resultCode == 1004) {
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Glide.with(this).load(images.get(0).path).into(headphoto);
                File file = new File(images.get(0).path);
                // The compressed copy is what gets uploaded. The form part is named "file" and
                // labelled image/png whatever the source format is.
                File newFile = CompressHelper.getDefault(this).compressToFile(file);
                RequestBody body = new MultipartBuilder()
                        .type(MultipartBuilder.FORM)
                        .addFormDataPart("file", newFile.getName(),
                                RequestBody.create(MediaType.parse("image/png"), newFile))
                        .build();
                // The server's reply to this upload reaches model.
                presenter.UploadImg(rootView,body);
            }
        }
    }
    /**
     * Pops a three-choice menu below the given view and dims this window to alpha 0.7 while it is
     * shown. Each choice dismisses the popup, and the dismiss listener restores alpha to 1. The
     * constructor passes focusable true, but setFocusable(false) overrides it before the popup is
     * shown.
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.style_tanchuang, null);
        final TextView fulltime = (TextView) contentView.findViewById(R.id.full_time);
        fulltime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = fulltime.getText().toString();
                ridertype = 1;
                popupwindow.dismiss();
            }
        });
        final TextView parttime = (TextView) contentView.findViewById(R.id.part_time);
        parttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = parttime.getText().toString();
                ridertype = 0;
                popupwindow.dismiss();
            }
        });
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
            }
        });
        popupwindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
//设置屏幕透明度
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
//当PopupWindow消失时恢复屏幕的透明度
//When the PopupWindow disappear to restore the screen transparency
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // With a background drawable set and outside touch enabled, a tap outside the popup
        // dismisses it, and that dismissal also restores the alpha.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
//PopupWindow组件在显示的时候需要获取屏幕的焦点。焦点在默认情况下是由一个可获得焦点的组件持有，一般是Pop上面显示的组件。
//但是在显示PopupWindow的时候希望还是由原来的组件获得焦点，比如希望 Activity 还保留有焦点。
        popupwindow.setFocusable(false);
        popupwindow.setOutsideTouchable(true);
        // 设置好参数之后再show
        popupwindow.showAsDropDown(view);
    }
}
