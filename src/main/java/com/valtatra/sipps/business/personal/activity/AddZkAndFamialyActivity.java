/*
 * Collects a tenant's or family member's name, ID document type and number, domicile address,
 * relation and contact phone, registers the person against a room, and then runs a liveness face
 * check whose photo is submitted under the record id the registration returned. onCreate reads the
 * house and person type from the intent, builds the province, city and area lists for the address
 * picker from an asset file, wires the views, and loads ID document types from the server into a
 * spinner. Tapping the check layout validates the form and posts it; on success the stored tableId
 * links the later face submission to the new record. onActivityResult handles a returned ID card
 * image that prefills the form, and face check results that call one of the two submit methods,
 * each of which finishes with RESULT_OK once its success dialog is dismissed.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.JsonBean;
import com.valtatra.sipps.business.personal.model.request.AddFamilayAndZkRequestModel;
import com.valtatra.sipps.business.personal.model.request.IdCardKuangRequestModel;
import com.valtatra.sipps.business.personal.model.result.IdCardKuangData;
import com.valtatra.sipps.business.personal.model.result.PersonAddZkAndFaimalyData;
import com.valtatra.sipps.business.personal.model.result.PersonZkHouseData;
import com.valtatra.sipps.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.sipps.business.renzheng.model.result.NationalData;
import com.valtatra.sipps.business.suggestion.body.FaceIdentifyRequestBody;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.house.adapter.SpinnerAdapter;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import app.util2.DialogUtil;
import app.util2.FormatUtil;
import app.util2.DialogHelper;
import app.util2.FileUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;
import app.util2.PermissionChecker;

import permission.PermissionCallback;

import tools.AssetJsonReader;
import tools.IdCardValidator;
import api.FamilyApi;
import api2.EstateApi;
import app.network.ServiceProvider;
import app.network.ResponseCallback;
import app.suggestion2.api.FaceService;
import app.util2.BitmapUtil;
import dialog.ConfirmDialog;
import result.BaseResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class AddZkAndFamialyActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult for a returned ID card image, read from the
     * "idcardImg" extra and sent to readIdCard so the server's reading fills the address, number
     * and name fields.
     */
    public static final int REQUEST_CODE_ID_CARD = 100;

    private ImageView idCardCertImage;//证件头像
    private EditText idCardNumberInput;//证件号
    private Spinner certTypeSpinner, relationSpinner;      //证件类型  与本人关系
    private EditText nameInput; //姓名
    private EditText contactPhoneInput;  //联系人电话
    private TextView addressText;//地址
    private ImageView idCardImage;//身份证头像显示

    private RelativeLayout idCardCheckLayout;       //证件验证
    private LinearLayout addressLayout;     //地址布局

    /**
     * onClick copies the text fields into these values just before validating them. idCardType and
     * relationByOwner are set by the spinner listeners instead: they hold "" while the prompt item
     * is selected and stay null until the spinner first reports a selection.
     */
    private String domicileLocation, contactPhone, relationByOwner, idCardNumber, name, idCardType, unusedText;
    private Dialog dialog;
    /**
     * Room the person is registered to, taken from the intent's house; it stays 0 when no house
     * was passed and is then sent as the string "0".
     */
    private long roomId;
    private ArrayAdapter<String> zjTypeAdapter, typeAdapter;
    private String personTypeName;
    /**
     * Relation choices for the relation spinner, picked in onCreate from the tenant or the family
     * array resource according to personType.
     */
    private String[] typeNames;
    private PersonZkHouseData.SmPersonRegisterHouse house;
    /**
     * Record id returned by addFamilyMember. It has to be set before a face result arrives,
     * because both face submissions send it as the record the photo belongs to; before a
     * successful add it is still 0.
     */
    private long tableId;

    /**
     * 1,租客 其余为家庭成员
     **/
    private int personType = 0;
    /**
     * Parameter field name sent to selectNational so that the server answers with the ID document
     * type list for the certificate spinner.
     */
    private String fieldName = "IDCARDTYPE";   //用于存放证件类型的参数字段

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_zk_and_famialy;
    }
    // 省
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    // 省 市
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    // 省 市 区
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);

        // Both extras are put by start(). A missing house leaves house null and roomId 0, and any
        // type value other than 1, including the default 0, is treated as a family member.
        house = (PersonZkHouseData.SmPersonRegisterHouse) getIntent().getSerializableExtra("smPersonRegisterHouse");
        personType = getIntent().getIntExtra("type", 0);
        if (personType == 1) {
            setTitleText("添加租客");
            typeNames = getResources().getStringArray(R.array.spinzk);
        } else {
            setTitleText("添加家庭成员");
            typeNames = getResources().getStringArray(R.array.spinfamily);
        }
        if (house != null) {
            roomId = house.getTableId();
        }

        // The city lists must exist before showCityPicker can run. initViews must run before
        // setupPersonType, because loadCertTypes' callback sets an adapter on certTypeSpinner,
        // which initViews looks up.
        initCityData();//数据初始化
        initViews();    //初始化界面
        setupPersonType();
    }

    /**
     * 城市数据解析初始化
     */
    private void initCityData() {
        //获取解析后的数据
        AssetJsonReader reader = new AssetJsonReader();
        // Reads province.json from assets. If parsing fails, parseJsonBeans returns whatever it
        // parsed so far, possibly nothing, and the loops below then add fewer or no provinces.
        String JsonData = reader.readJson(AddZkAndFamialyActivity.this, "province.json");
        ArrayList<JsonBean> jsonBean = parseJsonBeans(JsonData);
        // provinceList, cityList and areaList are kept parallel: cityList.get(p) holds the city
        // names of province p, and areaList.get(p).get(c) holds the area names of city c in that
        // province, matching the three picker columns.
        provinceList = jsonBean;
        //加载数据
        for (int i = 0; i < jsonBean.size(); i++) {            // 遍历省份
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();// 该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {    // 遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);// 添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();// 该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city without areas gets a single empty entry so the third column always
                    // has an item at index 0; picking it adds "" to the address, so the text is
                    // just the province and city names.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                // Areas are added in the same order as the cities above, which keeps area list
                // index c aligned with city name index c.
                Province_AreaList.add(City_AreaList);// 添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cityList.add(CityList);

            /**
             * 添加地区数据
             */
            areaList.add(Province_AreaList);

        }
    }

    /**
     * 界面初始化
     */
    private void initViews() {

        idCardNumberInput = (EditText) findViewById(R.id.idcard_number);    //证件号
        idCardCertImage = (ImageView) findViewById(R.id.idcard_cerme);  //证件验证
        idCardImage = (ImageView) findViewById(R.id.idcard_img);        //身份证头像显示
        certTypeSpinner = (Spinner) findViewById(R.id.zj_type);         //证件类型
        nameInput = (EditText) findViewById(R.id.idcard_name);          //姓名
        addressText = (TextView) findViewById(R.id.address_txt);       //地址
        addressLayout = (LinearLayout) findViewById(R.id.address_parent);//地址布局
        contactPhoneInput = (EditText) findViewById(R.id.contact_call);        //联系人电话
        relationSpinner = (Spinner) findViewById(R.id.relationship);    //与本人关系

        idCardCheckLayout = (RelativeLayout) findViewById(R.id.idcard_check);       //证件验证布局
        //设置提示字体颜色为浅灰色
        idCardNumberInput.setHintTextColor(Color.parseColor("#cccccc"));
        nameInput.setHintTextColor(Color.parseColor("#cccccc"));
        addressText.setHintTextColor(Color.parseColor("#cccccc"));
        contactPhoneInput.setHintTextColor(Color.parseColor("#cccccc"));

        //限制证件号可输入的字符
        idCardNumberInput.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            public char[] getAcceptedChars() {
                // Limits the number field to ASCII letters and digits, so spaces, hyphens and
                // other characters cannot be typed into the document number.
                return ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890").toCharArray();
            }
        });
        /**
         * 租客与本人关系
         */
        //通过自定义Adapter 传入对应参数
        typeAdapter = new SpinnerAdapter(AddZkAndFamialyActivity.this, typeNames);
        // The adapter is built over typeNames as loaded in onCreate, so the relation list shown
        // depends on personType.
        relationSpinner.setAdapter(typeAdapter);
        relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast relies on SpinnerAdapter's item view being a TextView; the colour and
                // size set below restyle the selected item shown in the closed spinner.
                TextView tv = (TextView) view;
                relationByOwner = (String) relationSpinner.getSelectedItem();
                // The prompt item is shown grey and mapped to "", so relationByOwner is then sent
                // as ""; onClick does not require a relation to be chosen.
                if ("请选择与业主关系".equals(relationByOwner)) {
                    tv.setTextColor(Color.parseColor("#cccccc"));
                    relationByOwner = "";
                } else {
                    tv.setTextColor(Color.parseColor("#000000"));
                }
                tv.setTextSize(14);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /**
         * 地址选择
         */
        //地址选择监听
        addressLayout.setOnClickListener(this);
        // Both layouts route to onClick, which tells them apart by view id.
        idCardCheckLayout.setOnClickListener(this);   //验证

    }

    /**
     * 证件类型
     */
    private void loadCertTypes() {
        // The loading dialog is dismissed in onSuccess and onFailure.
        showLoadingDialog("正在加载中...");
        NationalRequestModel parameters = new NationalRequestModel();
        parameters.setInterfaceVersion(19000101L);
        parameters.setFieldName(fieldName);
        ServiceProvider.getService(EstateApi.class).selectNational(parameters).enqueue(new ResponseCallback<NationalData>() {
            @Override
            public void onFailure(String errorMessage) {
                dismissLoading();
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onSuccess(NationalData data) {
                LogUtil.log(GsonUtil.toJson2(data));
                dismissLoading();
                if (data.isOk()) {
                    // A null or empty list leaves certTypeSpinner without an adapter, so
                    // idCardType stays null and onClick stops with the prompt to choose a document
                    // type.
                    if (data.getSmParameterList() != null && data.getSmParameterList().size() > 0) {
                        List<String> purposeTypesList = data.getSmParameterList();
                        // The prompt is inserted at index 0, so the server's types start at index
                        // 1; the ID card reading callback relies on this when it selects position
                        // 1.
                        purposeTypesList.add(0, "请选择证件类型");
                        String[] parameters = purposeTypesList.toArray(new String[purposeTypesList.size()]);

                        /**
                         * 为证件类型赋值
                         */
                        //通过自定义Adapter 传入对应参数
                        zjTypeAdapter = new SpinnerAdapter(AddZkAndFamialyActivity.this, parameters);
                        certTypeSpinner.setAdapter(zjTypeAdapter);
                        certTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                TextView tv = (TextView) view;
                                idCardType = (String) certTypeSpinner.getSelectedItem();
                                // Mapping the prompt to "" makes onClick's empty check reject the
                                // form until a real document type is picked.
                                if ("请选择证件类型".equals(idCardType)) {
                                    tv.setTextColor(Color.parseColor("#cccccc"));
                                    idCardType = "";
                                } else {
                                    tv.setTextColor(Color.parseColor("#000000"));
                                }
                                tv.setTextSize(14);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    }

                } else {
                    // A response that is not ok shows the server's info text, and the spinner is
                    // left without an adapter.
                    ToastUtils.showShort(data.getInfo());
                }
            }
        });
    }

    /**
     * 对应地址选择框
     */
    private void showCityPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddZkAndFamialyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(option2)
                        + areaList.get(options1).get(option2).get(options3);
                // Trimming matters when the area is "" or the names carry spaces; onClick later
                // trims the text again before checking it is not empty.
                addressText.setText(tx.trim());
            }

        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Passing all three lists links the columns, so the city and area columns follow the
        // selected province and city.
        pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.idcard_check://验证
                // Trimmed first, so a number of only spaces counts as empty and stops here.
                idCardNumber = idCardNumberInput.getText().toString().trim();
                if (idCardNumber == null || "".equals(idCardNumber)) {
                    ToastUtils.showShort("请输入证件号");
                    return;
                }
                try {
                    // The number format is checked only when the type is "居民身份证". Other types, or
                    // no type chosen yet, skip this check; the later type check still rejects a
                    // missing type.
                    if ("居民身份证".equals(idCardType) &&
                            !IdCardValidator.isValid(idCardNumber)) {//校验身份证号
                        ToastUtils.showShort("请输入有效的身份证号");
                        return;
                    }
                } catch (ParseException e) {
                    ToastUtils.showShort("请输入有效的身份证号");
                    return;
                }

                name = nameInput.getText().toString().trim();
                contactPhone = contactPhoneInput.getText().toString().trim();
                domicileLocation = addressText.getText().toString().trim();
                // The checks run as name, address, document type, then phone; the first failure
                // shows its toast and returns before any request is sent.
                if ("".equals(name) || name == null) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if ("".equals(domicileLocation) || domicileLocation == null) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                if ("".equals(idCardType) || idCardType == null) {
                    ToastUtils.showShort("请选择证件类型");
                    return;
                }
                // A contact phone is required for every type except "居民身份证"; for that type an
                // empty phone passes and is sent empty.
                if (!"居民身份证".equals(idCardType)) {
                    if ("".equals(contactPhone) || contactPhone == null) {
                        ToastUtils.showShort("请输入联系人电话");
                        return;
                    }
                }
                //验证手机号
                if (contactPhone != null && !"".equals(contactPhone)) {
                    if (!FormatUtil.isValidMobile(contactPhone)) {
                        ToastUtils.showShort("请输入正确的手机号码");
                        return;
                    }
                }
                AddFamilayAndZkRequestModel parameters = new AddFamilayAndZkRequestModel();
                parameters.setContactPhone(contactPhone);
                parameters.setDomicileLocation(domicileLocation);
                parameters.setIdCardNumber(idCardNumber);
                parameters.setName(name);
                parameters.setIdCardType(idCardType);
                // personType and roomId are sent as strings, for example personType 1 becomes "1"
                // and a missing house gives roomId "0".
                parameters.setPersonType(personType + "");
                parameters.setRelationByOwner(relationByOwner);
                parameters.setRoomId(roomId + "");
                ServiceProvider.getService(FamilyApi.class)
                        .addFamilyMember(parameters)
                        .enqueue(new ResponseCallback<PersonAddZkAndFaimalyData>() {
                            @Override
                            public void onSuccess(PersonAddZkAndFaimalyData data) {
                                LogUtil.log(GsonUtil.toJson2(data));
                                dismissLoading();
                                if (data.isOk()) {
                                    // Saved here so the face result handled in onActivityResult
                                    // can attach the photo to this record.
                                    tableId = data.getTableId();
                                    // 调用人脸识别

                                    PermissionChecker checker = PermissionChecker.getInstance();
                                    // With camera and storage permissions granted the liveness
                                    // screen starts at once; otherwise showCameraPermissionDialog
                                    // explains the need and requests them.
                                    if (checker.hasPermissions(AddZkAndFamialyActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                                        //有权限
                                        LivenessActivity.start(getContext(), 1, 1);
                                    } else {
                                        //没有权限，申请权限。
                                        showCameraPermissionDialog();
                                    }
                                } else {
                                    // A refused registration shows the server's info text, leaves
                                    // tableId unchanged and starts no face check.
                                    ToastUtils.showShort(data.getInfo());
                                }
                            }

                            @Override
                            public void onFailure(String errorMessage) {
                                // A network failure only shows the message, so the user can tap
                                // the check layout again to resend.
                                ToastUtils.showShort(errorMessage);
                            }
                        });
                break;
            case R.id.address_parent:
                //地址选择
                showCityPicker();
                break;
            case R.id.idcard_cerme:
                // Resets the ID photo view's background to the default head image, leaving any
                // image set on it in place.
                idCardImage.setBackgroundResource(R.mipmap.default_head_img_new);
                break;
            default:
                break;
        }
    }

    private void setupPersonType() {
        if (1 == personType) {
            // personTypeName is used in the success messages of both face submit methods, for
            // example "租客" when personType is 1.
            personTypeName = "租客";
        } else {
            personTypeName = "家庭成员";
        }
        // Called once per onCreate, so the document types are fetched each time the screen is
        // created.
        loadCertTypes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three result checks in this method are independent ifs, each picked by its own
        // combination of request code and result code.
        if (requestCode == REQUEST_CODE_ID_CARD && resultCode == RESULT_OK) {
            // Returns without a message when the intent, its image bytes or the decoded bitmap is
            // missing.
            if (data == null) {
                return;
            }
            byte[] image = data.getByteArrayExtra("idcardImg");
            if (image == null) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            if (bitmap == null) {
                return;
            }
            // The decoded bitmap is re-encoded to Base64 because readIdCard takes the image as a
            // string.
            String idCardBase64 = BitmapUtil.toBase64(bitmap);
            showLoadingDialog("正在加载中...");
            IdCardKuangRequestModel parameters = new IdCardKuangRequestModel();
            parameters.setIdCardBase64(idCardBase64);
            ServiceProvider.getService(FamilyApi.class)
                    .readIdCard(parameters)
                    .enqueue(new ResponseCallback<IdCardKuangData>() {
                        @Override
                        public void onSuccess(IdCardKuangData data) {
                            LogUtil.log(GsonUtil.toJson2(data));
                            dismissLoading();
                            if (data.isOk()) {
                                IdCardKuangData.OutMapBean outMap = data.getOutMap();
                                if (outMap != null) {
                                    addressText.setText(outMap.getAddress());
                                    idCardNumberInput.setText(outMap.getId_card_number());
                                    nameInput.setText(outMap.getName());
                                    // Position 1 is the first document type returned by the
                                    // server, since loadCertTypes put the prompt at 0; the
                                    // listener then sets idCardType from it.
                                    certTypeSpinner.setSelection(1);

                                    // The face image is optional: an empty or null value, or one
                                    // that does not decode, leaves idCardImage as it was.
                                    if (!"".equals(outMap.getFaceimg()) && outMap.getFaceimg() != null) {
                                        Bitmap bit = BitmapUtil.decodeBase64(outMap.getFaceimg());
                                        if (bit != null) {
                                            idCardImage.setImageBitmap(bit);
                                        }
                                    }

                                }
                            } else {
                                ToastUtils.showShort(data.getInfo());
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            dismissLoading();
                            ToastUtils.showShort(errorMessage);
                        }
                    });
        }
        // Request code 1 with RESULT_OK is the first liveness result. Its "result" extra is JSON
        // whose "resultcode" decides between submitting the photo at "imagePath" and offering
        // another check.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            /** 获取人脸识别返回值 */
            String resultJson = data.getStringExtra("result");
            if (resultJson != null) {
                /** 解析返回值 */
                try {
                    JSONObject json = new JSONObject(resultJson);
                    int resultCode2 = json.getInt("resultcode");
                    if (resultCode2 == R.string.verify_success) {
                        /** 验证成功 */
                        String path = json.getString("imagePath");
                        FaceIdentifyRequestBody parameters = new FaceIdentifyRequestBody();
                        parameters.setTableId(tableId);
                        parameters.setLivingType("smPersonRegister");
                        parameters.setResult("success");
                        // The photo file is read as Base64 and tagged with tableId, the living
                        // type and "success", so the server ties it to the record added in
                        // onClick.
                        parameters.setLivingPhoto(FileUtil.fileToBase64(path));
                        submitFaceIdentify(parameters);
                    } else {
                        /** 继续人脸识别 */
                        new ConfirmDialog(getContext(), R.mipmap.fali_dialog_top,
                                "抱歉，您的人脸识别未通过，请确认是否需要重新检测", "重新识别", "取消识别", new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                dialog.dismiss();
                                // The retry here uses the two-argument start, unlike onClick and
                                // the result-code-2 branch, which use the three-argument form.
                                LivenessActivity.start(getContext(), 1);
                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        }).show();

                    }
                } catch (JSONException e) {
                    // A malformed result JSON is only logged, so the user sees no message and
                    // nothing is submitted.
                    LogUtil.log(e.getMessage());
                }
            }
        }
        // Result code 2 is handled like RESULT_OK above, except that a passed check goes to
        // submitFaceIdentifyAgain and a retry uses the three-argument start.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            /** 获取人脸识别返回值 */
            String resultJson = data.getStringExtra("result");
            if (resultJson != null) {
                /** 解析返回值 */
                try {
                    JSONObject json = new JSONObject(resultJson);
                    int resultCode2 = json.getInt("resultcode");
                    if (resultCode2 == R.string.verify_success) {
                        /** 验证成功 */
                        String path = json.getString("imagePath");
                        FaceIdentifyRequestBody parameters = new FaceIdentifyRequestBody();
                        parameters.setTableId(tableId);
                        parameters.setLivingType("smPersonRegister");
                        parameters.setResult("success");
                        parameters.setLivingPhoto(FileUtil.fileToBase64(path));
                        submitFaceIdentifyAgain(parameters);
                    } else {
                        /** 继续人脸识别 */
                        new ConfirmDialog(getContext(), R.mipmap.fali_dialog_top,
                                "抱歉，您的人脸识别未通过，请确认是否需要重新检测", "重新识别", "取消识别", new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                dialog.dismiss();

                                LivenessActivity.start(getContext(), 1, 1);

                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        }).show();

                    }
                } catch (JSONException e) {
                    LogUtil.log(e.getMessage());
                }
            }
        }
    }

    /**
     * 将Json 数据解析成 List 泛型Bean 对象
     */
    public ArrayList<JsonBean> parseJsonBeans(String json) {
        // Each array element is converted with Gson. Any exception, such as null or malformed
        // input or an element that is not an object, ends the loop and returns the beans added so
        // far, so callers can get a partial or empty list.
        ArrayList<JsonBean> records = new ArrayList<JsonBean>();
        try {
            JSONArray jaRecords = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jaRecords.length(); i++) {
                JsonBean bean = gson.fromJson(jaRecords.optJSONObject(i).toString(), JsonBean.class);
                records.add(bean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return records;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The outcome is passed on to the shared PermissionChecker instance, which handles the
        // grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker checker = PermissionChecker.getInstance();
        //处理权限回调
        checker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void showCameraPermissionDialog() {
        // The dialog is kept in a field so both button lambdas can dismiss the same instance; the
        // cancel button only closes it, and permissions are requested only from the confirm
        // button.
        dialog = DialogHelper.createTwoButtonDialog(this, null,
                "使用人脸识别调用相机并储存图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.",
                "取消", "同意并确认",
                v -> DialogHelper.dismissDialog(dialog),
                v -> {
                    DialogHelper.dismissDialog(dialog);
                    PermissionChecker checker = PermissionChecker.getInstance();
                    // Requests the same permission set that onClick checks before starting the
                    // liveness screen.
                    checker.requestPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new PermissionCallback(this));
                });
        DialogHelper.showDialog(dialog);
    }

    private void submitFaceIdentifyAgain(FaceIdentifyRequestBody parameters) {
        // The progress dialog is dismissed first in both callbacks, before any result is looked
        // at.
        DialogUtil.showProgressDialogRes(getContext(), R.string.submit_loading);
        ServiceProvider.getService(FaceService.class)
                .faceIdentify(parameters)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        DialogUtil.dismissProgressDialog();
                        // A null result returns quietly after the progress dialog has closed.
                        if (null == result) return;
                        // Unlike submitFaceIdentify, a rejected result here only shows the
                        // server's info text instead of offering another check.
                        if (result.isOk()) {
                            /** 添加成功 */
                            new ConfirmDialog(getContext(), R.mipmap.dialog_success_top,
                                    "人脸识别完成," + personTypeName + "添加成功", null, null,
                                    new ConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm(DialogInterface dialog) {
                                        }

                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                        }

                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Result and finish happen in onDismiss, so the caller
                                            // receives RESULT_OK only after the user closes the
                                            // success dialog.
                                            AddZkAndFamialyActivity.this.setResult(RESULT_OK);
                                            AddZkAndFamialyActivity.this.finish();
                                        }
                                    }).show();
                        } else {
                            ToastUtils.showShort(result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        DialogUtil.dismissProgressDialog();
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    private void submitFaceIdentify(FaceIdentifyRequestBody parameters) {
        DialogUtil.showProgressDialogRes(getContext(), R.string.submit_loading);
        ServiceProvider.getService(FaceService.class)
                .faceIdentify(parameters)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        DialogUtil.dismissProgressDialog();
                        // A null result returns quietly after the progress dialog has closed, with
                        // no dialog or toast shown.
                        if (null == result) return;
                        // Success shows personTypeName in the message and, as in
                        // submitFaceIdentifyAgain, finishes with RESULT_OK once the dialog is
                        // dismissed.
                        if (result.isOk()) {
                            /** 添加成功 */
                            new ConfirmDialog(getContext(), R.mipmap.ic_congratulation,
                                    "人脸识别完成," + personTypeName + "添加成功", null, null,
                                    new ConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm(DialogInterface dialog) {
                                        }

                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                        }

                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            AddZkAndFamialyActivity.this.setResult(RESULT_OK);
                                            AddZkAndFamialyActivity.this.finish();
                                        }
                                    }).show();

                        } else {

                            // A rejected submission offers another check through the two-argument
                            // liveness start; choosing cancel only closes the dialog and keeps the
                            // screen open.
                            new ConfirmDialog(getContext(), R.mipmap.fali_dialog_top,
                                    "抱歉，您的人脸识别未通过，请确认是否需要重新检测", "重新识别", "取消识别",
                                    new ConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm(DialogInterface dialog) {
                                            dialog.dismiss();
                                            LivenessActivity.start(getContext(), 1);
                                        }

                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        DialogUtil.dismissProgressDialog();
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    /**
     * Entry point that puts the "smPersonRegisterHouse" and "type" extras onCreate reads; type 1
     * opens the tenant form, any other value the family member form.
     */
    public static void start(Context context, PersonZkHouseData.SmPersonRegisterHouse house, int personType) {
        Intent intent = new Intent(context, AddZkAndFamialyActivity.class);
        intent.putExtra("smPersonRegisterHouse", house);
        intent.putExtra("type", personType);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity context opens the screen in its own task without it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
