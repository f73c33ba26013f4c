/*
 * Shows the signed-in user's profile and lets them change photo, names, birthday and gender,
 * change password or start account deletion. On create it fetches the profile from the server and
 * fills the rows, hiding the email, phone and WhatsApp rows when those values are empty. The
 * change-password row depends only on the locally stored login type. Birthday and photo changes
 * are sent through UserInfoManager.modifyUserInfo; names and gender are handed to dialogs. A photo
 * goes from PhotoDialog to ImageGridActivity (set up by initImagePicker), back through
 * onActivityResult, then disposeImage and uploadImg. Login-success or profile-changed events on
 * the EventBus reload the profile, and analytics are logged on open, close and gender taps.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.LoginEvent;
import com.pelsavia.app.api.event.ProfileEvent;
import com.pelsavia.app.api.input.UserInfoInput;
import com.pelsavia.app.api.output.CopyWritingOutput;
import com.pelsavia.app.api.output.UserInfoOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.UserInfoManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.GlideImageLoader;
import com.pelsavia.app.services.widget.dialog.GenderDialog;
import com.pelsavia.app.services.widget.dialog.InputNameDialog;
import com.pelsavia.app.services.widget.dialog.PhotoDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import unnamed.ViewIds5;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * 我的-用户个人基础信息修改页面
 */
@Route(path = "/mine/MineProfileActivity")
public class MineProfileActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Container fields are the tappable rows; the TextView and ImageView fields below hold the
     * values shown inside them.
     */
    private View photoContainer;
    private View emailContainer;
    private View phoneContainer;
    private View nickNameContainer;
    private View firstNameContainer;
    private View lastNameContainer;
    private View deleteAccounts;
    private View changePasswordContainer;
    private View birthdayContainer;
    private View genderContainer;
    private View whatsappContainer;
    private TextView tvWhatsappPhone;

    private ImageView photoView;
    private TextView emailView;
    private TextView phoneView;
    private TextView nickNameView;
    private TextView firstNameView;
    private TextView lastNameView;
    private TextView birthdayView;
    /**
     * Last non-empty email from getUserInfo, passed to the deletion flow; it stays null if no
     * profile with an email has loaded, and an empty email later does not clear it.
     */
    private String userEmail;

    /**
     * Request code for the image picker; onActivityResult reads picker items only for results
     * carrying this code.
     */
    private static final int IMAGE_PICKER = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_profile);
        setTitle(StringResources2.profile);
        // Paired with unregister in onDestroy, so reload events stop once the screen is gone.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        // Sets up the shared ImagePicker instance before any tap can open the picker, since
        // ImageGridActivity is launched with no settings of its own.
        initImagePicker();
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.PROFILE_PAGE, new HashMap<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Logged in finish rather than onDestroy, so it records this screen closing itself or via
        // back, but not the system destroying it.
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.PROFILE_BACK, new HashMap<>());
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                 //不显示相机
        imagePicker.setCrop(false);                        //不允许裁剪
        //不启用自由裁剪功能
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setSaveRectangle(true);                //裁剪后的图片是否是矩形，否者跟随裁剪框保持一致
        // A limit of 1 matches disposeImage, which reads only the first returned item.
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1080);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1920);                     //保存文件的高度。单位像素
    }

    private void initView() {
        photoContainer = findViewById(ViewIds5.rl_profile_photoContainer);
        emailContainer = findViewById(ViewIds5.rl_profile_emailContainer);
        nickNameContainer = findViewById(ViewIds5.rl_profile_nameContainer);
        firstNameContainer = findViewById(ViewIds5.rl_profile_firstNameContainer);
        lastNameContainer = findViewById(ViewIds5.rl_profile_lastNameContainer);
        changePasswordContainer = findViewById(ViewIds5.rl_profile_changePasswordContainer);
        birthdayContainer = findViewById(ViewIds5.rl_profile_birthdayContainer);
        genderContainer = findViewById(ViewIds5.rl_profile_genderContainer);
        deleteAccounts = findViewById(ViewIds5.rl_profile_delete_account);

        photoView = (ImageView) findViewById(ViewIds5.rl_profile_photo);
        emailView = (TextView) findViewById(ViewIds5.rl_profile_email);
        nickNameView = (TextView) findViewById(ViewIds5.tv_profile_contactName);
        firstNameView = (TextView) findViewById(ViewIds5.tv_profile_firstName);
        lastNameView = (TextView) findViewById(ViewIds5.tv_profile_lastName);
        birthdayView = (TextView) findViewById(ViewIds5.tv_profile_birthday);

        // Phone and WhatsApp rows are display-only: initEvent gives them no click listener.
        phoneContainer = findViewById(ViewIds5.rl_profile_phoneContainer);
        whatsappContainer = findViewById(ViewIds5.rl_profile_whatsapp_phone_container);
        tvWhatsappPhone = findViewById(ViewIds5.rl_profile_whatsapp_phone);
        phoneView = (TextView) findViewById(ViewIds5.rl_profile_phone);
    }

    private void initData() {
        // getUserInfo runs asynchronously, while the password row's visibility below is set right
        // away from the locally stored user, not from the server reply.
        getUserInfo();
        // Login type 1 shows the change-password row; every other type hides it.
        if (getUser_2().getLoginType() == 1) {
            changePasswordContainer.setVisibility(View.VISIBLE);
        } else {
            changePasswordContainer.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        photoContainer.setOnClickListener(this);
        emailContainer.setOnClickListener(this);
        nickNameContainer.setOnClickListener(this);
        firstNameContainer.setOnClickListener(this);
        lastNameContainer.setOnClickListener(this);
        birthdayContainer.setOnClickListener(this);
        changePasswordContainer.setOnClickListener(this);
        // The photo itself and its row both route to showPhotoDialog in onClick.
        photoView.setOnClickListener(this);
        genderContainer.setOnClickListener(this);
        deleteAccounts.setOnClickListener(this);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        API.userInfo(this, new ResponseListener<JsonResponse<UserInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserInfoOutput> response) {
                // With null data nothing is updated, so every row keeps whatever it showed before.
                if (response.getData() != null) {
                    UserInfoOutput data = response.getData();
                    String firstName = data.getFirstName();
                    String lastName = data.getLastName();
                    String email = data.getEmail();
                    String phone = data.getPhone();
                    String nickName = data.getNickName();
                    String birthday = data.getBirthday();
                    String headImg = data.getHeadImg();
                    String whatsapp = data.getWhatsapp();

                    // Email, phone and WhatsApp rows are shown or hidden on every load, so a value
                    // that is empty on a later reload hides its row again.
                    if (StringUtils.isNotEmpty(email)) {
                        emailView.setText(email);
                        userEmail = email;
                        emailContainer.setVisibility(View.VISIBLE);
                    } else {
                        emailContainer.setVisibility(View.GONE);
                    }

                    if (StringUtils.isNotEmpty(phone)) {
                        phoneView.setText(phone);
                        phoneContainer.setVisibility(View.VISIBLE);
                    } else {
                        phoneContainer.setVisibility(View.GONE);
                    }

                    if (StringUtils.isNotEmpty(whatsapp)) {
                        tvWhatsappPhone.setText(whatsapp);
                        whatsappContainer.setVisibility(View.VISIBLE);
                    } else {
                        whatsappContainer.setVisibility(View.GONE);
                    }

                    // Names, birthday and photo are written only when non-empty; an empty value
                    // leaves the previous text or image in place.
                    if (StringUtils.isNotEmpty(nickName)) {
                        nickNameView.setText(nickName);
                    }
                    if (StringUtils.isNotEmpty(firstName)) {
                        firstNameView.setText(firstName);
                    }
                    if (StringUtils.isNotEmpty(lastName)) {
                        lastNameView.setText(lastName);
                    }
                    if (StringUtils.isNotEmpty(birthday)) {
                        birthdayView.setText(birthday);
                    }
                    if (StringUtils.isNotEmpty(headImg)) {
                        GlideUtils.intoCircle(MineProfileActivity.this, photoView, headImg);
                    }
                }
            }

            @Override
            public void onError(HError error) {
                // Errors are handed to the base listener's handling.
                super.onError(error);
            }
        }, false);
    }

    private void showPhotoDialog() {
        final PhotoDialog dialog = new PhotoDialog(this);
        dialog.setOnTakePhotoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both picker options start ImageGridActivity with the same request code; only
                // this one adds EXTRAS_TAKE_PICKERS, and both results arrive in onActivityResult.
                Intent intent = new Intent(MineProfileActivity.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                startActivityForResult(intent, IMAGE_PICKER);
                dialog.dismiss();
            }
        });
        dialog.setOnChooseFromLibraryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineProfileActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
                dialog.dismiss();
            }
        });
        dialog.setOnCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showInputNameDialog(String name, String tag) {
        // The dialog gets the row's current text and a field tag ("nickName", "firstName" or
        // "lastName"); the rows here change only when getUserInfo runs again, which a
        // CHANGE_USER_INFO_SUCCESS event triggers.
        InputNameDialog dialog = new InputNameDialog(this, name, tag);
        dialog.show();
    }

    private void showGenderDialog() {
        // No gender value is read or shown on this screen, so no row text changes here when the
        // dialog is used.
        GenderDialog dialog = new GenderDialog(this);
        dialog.show();
    }

    private void showPickerTime() {
        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted with DEFAULT_FORMAT2 and shown first; the request
                // then reads the text back, so the server receives exactly the string on screen.
                birthdayView.setText(TimeUtils.date2String(date, TimeUtils.DEFAULT_FORMAT2));
                // Only the birthday is set on this input; the other fields are left unset.
                UserInfoInput input = new UserInfoInput();
                input.setBirthday(birthdayView.getText().toString());
                UserInfoManager.modifyUserInfo(MineProfileActivity.this, input);
            }
        })
                .setSubmitColor(0xff999999)
                .setCancelColor(0xfff3b847)
                .setOutSideCancelable(true)
                .build()
                .show();
    }

    @Override
    public void onClick(View v) {
        // Ids with no matching branch fall through and do nothing.
        int id = v.getId();
        if (id == ViewIds5.rl_profile_photoContainer) {
            showPhotoDialog();
        } else if (id == ViewIds5.rl_profile_nameContainer) {
            showInputNameDialog(nickNameView.getText().toString(), "nickName");
        } else if (id == ViewIds5.rl_profile_firstNameContainer) {
            showInputNameDialog(firstNameView.getText().toString(), "firstName");
        } else if (id == ViewIds5.rl_profile_lastNameContainer) {
            showInputNameDialog(lastNameView.getText().toString(), "lastName");
        } else if (id == ViewIds5.rl_profile_genderContainer) {
            showGenderDialog();
            // The analytics event is logged when the gender row is tapped, not when a gender is
            // chosen.
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.PROFILE_GENDER, new HashMap<>());
        } else if (id == ViewIds5.rl_profile_birthdayContainer) {
            showPickerTime();
        } else if (id == ViewIds5.rl_profile_photo) {
            showPhotoDialog();
        }else if (id == ViewIds5.rl_profile_changePasswordContainer) {
            ActivityManager.password();
        }else if (id == ViewIds5.rl_profile_delete_account) {// 跳转删除账号弹框
            // Deletion first fetches its text from the server; the deletion screen opens only
            // after that succeeds.
            queryDeleteCopyWriting();
        }
    }

    /**
     * 查询删除账户文案
     */
    private void queryDeleteCopyWriting() {
        API.queryDeleteCopyWriting(this, new ResponseListener<JsonResponse<CopyWritingOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CopyWritingOutput> response) {
                if (null != response && null != response.getData()) {
                    CopyWritingOutput output = response.getData();
                    // userEmail may still be null here if the profile has not loaded or has no
                    // email.
                    ActivityManager.applyDelete(output, userEmail);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result code is handled; a cancelled picker or any other result is
        // ignored. With that code but null data or another request code, an error toast is shown.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // The picker returns its selection as a serializable ArrayList of ImageItem under
                // EXTRA_RESULT_ITEMS, hence the unchecked cast.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                disposeImage(images);
            } else {
                ToastUtils.showLong(StringResources2.select_image_error);
            }
        }
    }

    private void disposeImage(ArrayList<ImageItem> images) {
        // An empty or null list, or an empty path, leaves the photo unchanged and uploads nothing.
        if (null != images && images.size() > 0) {
            String path = images.get(0).path;
            if (StringUtils.isNotEmpty(path)) {
                // The upload starts and the local file is shown at once as a preview; when the
                // upload succeeds, the returned string replaces that preview.
                uploadImg(path);
                Uri uri = Uri.parse(path);
                GlideUtils.intoCircle(Utils.getContext(), photoView, uri);
            }
        }
    }

    private void uploadImg(String path) {
        API.uploadFile(this, path, new ResponseListener<JsonResponse<String>>() {
            @Override
            public void onSuccess(JsonResponse<String> response) {
                // The returned string is used both as the image to show and as the new headImg
                // value sent to the server.
                if (response.getData() != null) {
                    GlideUtils.intoCircle(MineProfileActivity.this, photoView, response.getData());
                    UserInfoInput input = new UserInfoInput();
                    input.setHeadImg(response.getData());
                    // Only headImg is set on this input, so the update concerns only the photo.
                    UserInfoManager.modifyUserInfo(MineProfileActivity.this, input);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
            }
        });
    }

    /**
     * Both a login success and a profile-changed event re-fetch the whole profile, so rows edited
     * through the dialogs refresh when such an event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(Event event) {
        if (event != null) {
            if (LoginEvent.LOGIN_SUCCESS_TYPE == event.getType()) {
                getUserInfo();
            }else if (ProfileEvent.CHANGE_USER_INFO_SUCCESS == event.getType()) {
                getUserInfo();
            }
        }
    }

}
