/*
 * Drives a six-step information checklist: a grid of step tiles rebuilt from App status values,
 * and one fragment slot that shows the form for the chosen step. buildModels refills the shared
 * list the adapter displays, and markCurrentStep flags the tile at selectedIndex. showStep checks
 * earlier steps before it swaps the fragment and sets selectedIndex, and updateTip reads the
 * step's tip from the JSON config passed in the launching intent. Three confirmation dialogs share
 * requestKey and the App.initFlag gate, so only one opens at a time, and their listeners post the
 * key to the server. A status service is started on each resume and stopped on back.
 */
package com.zalvotro.gongfudai.information;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.adapter.InfoSuppAdapter;
import com.zalvotro.gongfudai.base.BaseFragment;
import com.zalvotro.gongfudai.base.BaseFragmentActivity;
import com.zalvotro.gongfudai.cordova.ZHWYCordovaActivity;
import com.zalvotro.gongfudai.model.InfoSuppModel;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.zalvotro.gongfudai.net.RespListener;
import com.zalvotro.gongfudai.service.GetStatusService;
import com.zalvotro.gongfudai.service.VerifyReciver;
import com.zalvotro.gongfudai.utils.ColorUtil;
import com.galsanex.gongfudaiv2.utils.DeviceInfo;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.zalvotro.gongfudai.utils.DsApi;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;
import com.zalvotro.gongfudai.widget.MyStaggeredGridLayoutManager;
import com.zalvotro.gongfudai.widget.MyStaggeredGridLayoutManager2;
import com.zalvotro.gongfudai.widget.OperatorAlertDialog;
import com.zalvotro.gongfudai.widget.ReissueBillDialog;
import com.zalvotro.gongfudai.widget.VerifyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 依元素前置完成界面
 */
public class InfoSupplementaryNewActivity extends BaseFragmentActivity {
    /**
     * Raw list of InfoSuppModel handed to the adapter by reference, so buildModels refills it in
     * place and callers then notify the adapter. Its order (idcard, contact, email, phone bill,
     * ecommerce, security) is the index used by showStep and updateTip.
     */
    ArrayList models;
    @BindView(R.id.tvtitle)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.llyt_info_supp_header)
    LinearLayout llyt_header;
    @BindView(R.id.tv_info_supp_tip)
    TextView tv_infosup_tip;
    public InfoSuppAdapter adapter;
    @BindView(R.id.chbox_dropdwn)
    CheckBox chbox_dropdwn;
    @BindView(R.id.llyt_container_info_sup)
    LinearLayout llyt_container;

    /**
     * Step fragments are created on first use and then reused, so each keeps its state when the
     * user switches steps.
     */
    IDCardFragmentNew idCardFragment = null;
    EmeContactFragment contactFragment = null;
    BaseFragment emailFragment = null;
    BaseFragment operatorFragment = null;
    BaseFragment electricityFragment = null;
    BaseFragment creditFragment = null;
    /**
     * Parsed once by updateTip from supplementConfig and reused on later calls.
     */
    protected JSONObject configJson;
    /**
     * Raw JSON text from the supp_config intent extra, read in initView before any step is shown.
     */
    protected String supplementConfig;
    /**
     * Index of the step whose fragment is showing. showStep sets it only after its checks pass,
     * while refresh advances it directly.
     */
    public int selectedIndex = 0;
    /**
     * Created once, registered in onResume and unregistered in onPause.
     */
    VerifyReciver verifyReceiver;
    /**
     * Key of the item the open dialog is about. The show dialog methods set it, and the dialog
     * listeners read it when the user confirms.
     */
    String requestKey;

    /**
     * Shows a guide overlay once per user and guide index. The preference key is InfoGuide, then
     * the index, then the user name; showGuideOverlay sets that key to true, so the next call
     * finds it and skips.
     */
    private void showGuide(int guideIdx) {
        String key = "InfoGuide" + guideIdx + App.userInfo.getUserName();
        boolean hasGuide = PreferenceUtils.getBoolean2(App.getContext(), key, false);
        if (!hasGuide) {
            showGuideOverlay(guideIdx);
        }
    }

    /**
     * Moves on after a step is completed. selectedIndex is advanced before showStep runs, so the
     * index and the highlight move even when showStep refuses the step. After the last step (5)
     * the index becomes 6, which showStep accepts without opening a fragment and which
     * markCurrentStep matches to no tile.
     */
    public void refresh() {
        selectedIndex++;
        buildModels();
        markCurrentStep(selectedIndex);
        showStep(selectedIndex);
        adapter.notifyDataSetChanged();
    }


    /**
     * Set on the adapter in initView; position is the tile index, in the order built by
     * buildModels.
     */
    InfoSuppAdapter.OnItemClickListener itemClickListener = new InfoSuppAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // The index changes only with the step shown (showStep sets it), and the highlight
            // follows it, so a refused step moves neither and a submitted step leads to the next.
            showStep(position);
            markCurrentStep(selectedIndex);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Shows the ID card form at start-up without the step checks of showStep and without touching
     * selectedIndex, which already starts at 0.
     */
    private void initIdCardFragment() {
        if (null == idCardFragment) {
            idCardFragment = new IDCardFragmentNew();
        }
        if (!idCardFragment.isAdded()) {
            getFragmentManager().beginTransaction().replace(
                    R.id.frame_info_supp,
                    idCardFragment
            ).commit();
        }
        updateTip(0);
    }

    /**
     * Gatekeeper for every step change. Any step past 0 needs idcard status 2, and any step past 1
     * also needs ice and contacts status 2. A status of 0 gives a toast, any other non-2 value a
     * popup under the header, and a refused call returns with selectedIndex unchanged. Example:
     * showStep(3) with idcard 2, ice 2 and contacts 1 fails the second contact check and shows the
     * input-contact popup.
     */
    public void showStep(final int indx) {
        if (indx != 0 && App.getStatus("idcard") == 0) {
            ToastUtils.showToast(R.string.info_mimatch_idcard);
            return;
        }
        if (indx != 0 && App.getStatus("idcard") != 2) {
            ToastUtils.showPopupMessage(InfoSupplementaryNewActivity.this, llyt_header, getString(R.string.toastmessage_finish_info_supp_idcard));
            return;
        }

        if (indx != 0 && indx != 1) {
            if (App.getStatus("ice") == 0 || App.getStatus("contacts") == 0) {
                ToastUtils.showToast(R.string.invalid_contact);
                return;
            }

            if (App.getStatus("ice") != 2 || App.getStatus("contacts") != 2) {
                ToastUtils.showPopupMessage(this, llyt_header, this.getString(R.string.toastmessage_input_contact));
                return;
            }
        }
        // Reached only after all checks pass. An index outside 0 to 5 still lands here and changes
        // only this field.
        selectedIndex = indx;
        try {
            // Parsed on every call into a local that hides the field. optString returns each
            // section as text, or an empty string when the key is absent, and that text goes to
            // the fragment factory.
            final JSONObject configJson = new JSONObject(supplementConfig);
            if (indx == 0) {
                if (null == idCardFragment) {
                    idCardFragment = new IDCardFragmentNew();
                }
                // The replace is committed only when the fragment is not already added, so
                // choosing the current step again does not rerun the transaction.
                if (!idCardFragment.isAdded()) {
                    getFragmentManager().beginTransaction().replace(
                            R.id.frame_info_supp,
                            idCardFragment
                    ).commit();
                }
                updateTip(0);
            } else if (indx == 1) {
                if (null == contactFragment) {
                    contactFragment = new EmeContactFragment();
                }
                if (!contactFragment.isAdded()) {
                    getFragmentManager().beginTransaction().replace(
                            R.id.frame_info_supp,
                            contactFragment
                    ).commit();
                }
                updateTip(1);
            } else if (indx == 2) {
                // A status of 1 only adds an informational popup; the email form still opens.
                if (App.getStatus("email") == 1) {
                    ToastUtils.showPopupMessage(this, llyt_header, getString(R.string.toastmessage_email_verifying));
                }
                if (null == emailFragment) {
                    String tip = configJson.optString("mail");
                    emailFragment = EmailValidFragment.newInstance(tip);
                }
                if (!emailFragment.isAdded()) {
                    getFragmentManager().beginTransaction().replace(
                            R.id.frame_info_supp,
                            emailFragment
                    ).commit();
                }
                updateTip(2);

            } else if (indx == 3) {
                if (App.getStatus("operator") == 1) {
                    ToastUtils.showPopupMessage(this, llyt_header, getString(R.string.toastmessage_operator_verifying));
                }
                if (null == operatorFragment) {
                    String tip = configJson.optString("operator");
                    operatorFragment = OperatorValidFragment.newInstance(tip);
                }
                if (!operatorFragment.isAdded()) {
                    getFragmentManager().beginTransaction().replace(
                            R.id.frame_info_supp,
                            operatorFragment
                    ).commit();
                }
                updateTip(3);
            } else if (indx == 4) {
                if (App.getStatus("ecommerce") == 1) {
                    ToastUtils.showPopupMessage(this, llyt_header, getString(R.string.toastmessage_ecommerce_verifying));
                }
                if (null == electricityFragment) {
                    String tip = configJson.optString("ecommerce");
                    electricityFragment = ElectricityValidFragment.newInstance(tip);
                }
                if (!electricityFragment.isAdded()) {
                    getFragmentManager().beginTransaction().replace(
                            R.id.frame_info_supp,
                            electricityFragment
                    ).commit();
                }
                updateTip(4);

            } else if (indx == 5) {
                // The security step has no status check of its own here; its tile turns to 2 only
                // when all five other statuses are 2.
                if (null == creditFragment) {
                    String tip = configJson.optString("credit");
                    creditFragment = InfoSecurityFragment.newInstance(tip);
                }
                if (!creditFragment.isAdded()) {
                    getFragmentManager().beginTransaction().replace(
                            R.id.frame_info_supp,
                            creditFragment
                    ).commit();
                }
                updateTip(5);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets isCurrent on exactly the model at indx and clears all others. An index outside the
     * list, such as 6 from refresh, leaves no tile current. models must already exist, which
     * initView ensures.
     */
    public void markCurrentStep(int indx) {
        int count = this.models.size();
        for (int i = 0; i < count; i++) {
            if (indx == i) {
                ((InfoSuppModel) models.get(i)).isCurrent = true;
            } else {
                ((InfoSuppModel) models.get(i)).isCurrent = false;
            }
        }
    }


    /**
     * Rebuilds all six tile models from App.getStatus in the fixed order the step indices use.
     * Callers follow with markCurrentStep and notifyDataSetChanged, because the new models are not
     * flagged here.
     */
    public void buildModels() {
        models.clear();
        int idcardStatus = App.getStatus("idcard");//0 始末认证，1认证中，2认证成功
        int iceStatus = App.getStatus("ice");
        int operatorStatus = App.getStatus("operator");
        int electricityStatus = App.getStatus("ecommerce");
        int emailStatus = App.getStatus("email");
        //设置联系人按钮状态
        if (null != contactFragment) {
            if (iceStatus != 0) {
                ViewUtils.setViewInvisible(contactFragment.btnContactAdd, true);
                ViewUtils.setViewInvisible(contactFragment.btnContactAdd2, true);
            } else {
                ViewUtils.setViewInvisible(contactFragment.btnContactAdd, false);
                ViewUtils.setViewInvisible(contactFragment.btnContactAdd2, false);
            }
        }


        InfoSuppModel idCardModel = new InfoSuppModel();
        idCardModel.status = idcardStatus;
        idCardModel.msg = getString(R.string.info_supplement_idcard);
        idCardModel.resBg = R.mipmap.ico_idcard;
        models.add(idCardModel);

        // The contact tile shows only the ice status, although showStep also requires contacts to
        // be 2.
        InfoSuppModel eeModel = new InfoSuppModel();
        eeModel.status = iceStatus;
        eeModel.msg = getString(R.string.info_supplement_contact);
        eeModel.resBg = R.mipmap.ico_contact;
        models.add(eeModel);

        InfoSuppModel emailModel = new InfoSuppModel();
        emailModel.status = emailStatus;
        emailModel.msg = getString(R.string.info_supplement_email);
        emailModel.resBg = R.mipmap.ico_email;
        models.add(emailModel);

        InfoSuppModel phoneBillModel = new InfoSuppModel();
        phoneBillModel.status = operatorStatus;
        phoneBillModel.msg = getString(R.string.info_supplement_phone_bill);
        phoneBillModel.resBg = R.mipmap.ico_phonebill;
        models.add(phoneBillModel);

        InfoSuppModel electricityModel = new InfoSuppModel();
        electricityModel.status = electricityStatus;
        electricityModel.msg = getString(R.string.info_supplement_taobao);
        electricityModel.resBg = R.mipmap.ico_taobao;
        models.add(electricityModel);

        InfoSuppModel infoSecurityModel = new InfoSuppModel();
        // The security tile is derived: 2 only when all five statuses are 2, otherwise 0, so it
        // never shows 1. Example: all 2 except email at 1 gives 0.
        if (idcardStatus == 2 && electricityStatus == 2 && operatorStatus == 2 && emailStatus == 2 && iceStatus == 2) {
            infoSecurityModel.status = 2;

        } else {
            infoSecurityModel.status = 0;
        }
        infoSecurityModel.msg = getString(R.string.info_supplement_security);
        infoSecurityModel.resBg = R.mipmap.ico_info_security;
        models.add(infoSecurityModel);
    }


    /**
     * Each resume starts the status service and clears App.initFlag so the dialog methods may open
     * again. It also registers the verify receiver, which onPause unregisters, keeping the pair
     * balanced.
     */
    @Override
    public void onResume() {
        super.onResume();
        //启动获取状态的service
        startStatusService();
        App.initFlag = false;
        if (null == verifyReceiver) {
            verifyReceiver = new VerifyReciver();
        }
        IntentFilter verifyFilter = new IntentFilter(VerifyReciver.ACTION);
        registerReceiver(verifyReceiver, verifyFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the raised flag makes showReissueDialog, showOperatorDialog,
        // showVerifyDialog and showWebDialog do nothing until the next resume.
        App.initFlag = true;
        if (verifyReceiver != null) {
            unregisterReceiver(verifyReceiver);
        }
    }

    public void startStatusService() {
        Intent intent = new Intent(this, GetStatusService.class);
        startService(intent);
    }

    public void stopStatusService() {
        // goBack and onKeyDown call this right before finish, while onPause leaves the service
        // running.
        GetStatusService.stopped = true;
        Intent intent = new Intent(this, GetStatusService.class);
        stopService(intent);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_info_supplementary_new;
    }


    /**
     * Looks up the tip for a step in the config. Index 0 to 5 maps to the sections idcard,
     * contacts, mail, operator, ecommerce and credit, and each section's title object supplies
     * color and text. Without a title object the text becomes empty and the color 0, which Android
     * draws as fully transparent.
     */
    protected void updateTip(int selectedIndex) {
        // finish() does not end this method. With a blank config the parse below fails and its
        // exception is caught, leaving the tip as it was.
        if (StringUtils.isBlank(this.supplementConfig)) {
            finish();
        }
        try {
            if (null == configJson) {
                configJson = new JSONObject(supplementConfig);
            }
            JSONObject currentTip = null;
            if (selectedIndex == 0) {
                // A missing section makes optJSONObject return null, and the chained call then
                // throws. The general catch absorbs this and leaves the tip unchanged.
                currentTip = configJson.optJSONObject("idcard").optJSONObject("title");
            } else if (selectedIndex == 1) {
                currentTip = configJson.optJSONObject("contacts").optJSONObject("title");
            } else if (selectedIndex == 2) {
                currentTip = configJson.optJSONObject("mail").optJSONObject("title");
            } else if (selectedIndex == 3) {
                currentTip = configJson.optJSONObject("operator").optJSONObject("title");
            } else if (selectedIndex == 4) {
                currentTip = configJson.optJSONObject("ecommerce").optJSONObject("title");
            } else if (selectedIndex == 5) {
                currentTip = configJson.optJSONObject("credit").optJSONObject("title");
            }
            int resColor = 0;
            String text = "";
            if (null != currentTip) {
                resColor = ColorUtil.getColor(currentTip.optString("color"));
                text = currentTip.optString("text", "");
            }
            this.tv_infosup_tip.setText(text);
            this.tv_infosup_tip.setTextColor(resColor);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. The config extra is read before initIdCardFragment calls updateTip, and
     * models is created before buildModels fills it and before the adapter takes the same list.
     */
    @Override
    protected void initView() {
        supplementConfig = this.getIntent().getStringExtra("supp_config");

        tvTitle.setText(R.string.info_supplementary_title);
        models = new ArrayList();
        buildModels();
        markCurrentStep(selectedIndex);
        adapter = new InfoSuppAdapter(this, models);
        recyclerView.setAdapter(adapter);
        // The default layout is a three-column vertical grid; the dropdown box switches it to a
        // single horizontal row when checked and back when unchecked.
        RecyclerView.LayoutManager mLayoutManager = new MyStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter.setOnItemClickListener(itemClickListener);
        initIdCardFragment();
        chbox_dropdwn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    recyclerView.setLayoutManager(new MyStaggeredGridLayoutManager2(1, StaggeredGridLayoutManager.HORIZONTAL));
                } else {
                    recyclerView.setLayoutManager(new MyStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                }
            }
        });

        // Screens whose smaller side exceeds 6.6 inches get an alert that finishes the activity on
        // OK, and the guide is skipped. For example, 2.6 by 5.2 inches gives 2.6 and passes.
        String width = DeviceInfo.getScreenWidthInches(this);
        String height = DeviceInfo.getScreenHeightInches(this);
        float w = Float.valueOf(width);
        float h = Float.valueOf(height);
        float inche = Math.min(w, h);
        if (inche > 6.6) {
            Dialog dialog = DialogHelper.createAlertDialog(this, getString(R.string.screen_oversize_info), getString(R.string.screen_oversize_title), getString(R.string.alert_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();

                }
            });
            dialog.show();
            return;
        }

        // Guide 1 is for users who are already fully authorized, guide 0 for the rest; each
        // appears once per user.
        if (App.isAllAuthorized()) {
            showGuide(1);
        } else {
            showGuide(0);
        }
    }


    /**
     * Bound through the generated binder's debounced listener. It stops the status service before
     * closing, as the hardware back key does.
     */
    @OnClick({R.id.ibtn_back})
    public void goBack() {
        stopStatusService();
        finish();
    }

    /**
     * Confirming the reissue dialog posts userId and requestKey. Success resets the cached status
     * for that key in App.statusMap to 0, and both outcomes clear App.initFlag so a later dialog
     * can open.
     */
    ReissueBillDialog.OnBtnDialogClick reissueListener = new ReissueBillDialog.OnBtnDialogClick() {
        @Override
        public void onClick(Dialog dlg) {
            dlg.dismiss();
            Map<String, String> params = new HashMap<>();
            params.put("userId", "" + App.userInfo.getUserId());
            params.put("key", requestKey);
            RespListener respListener = new RespListener(requestKey);
            respListener.errorListener = new RespListener.OnRespError() {
                @Override
                public void onError(String msg, String key) {
                    dismiss();
                    App.initFlag = false;
                }
            };
            respListener.successListener = new RespListener.OnRespSuccess() {
                @Override
                public void onSuccess(String data, String key) {
                    dismiss();
                    App.initFlag = false;
                    JSONObject cache = App.statusMap.get(key);
                    if (null != cache) {
                        try {
                            cache.putOpt("status", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            executeRequest(new CustomStringRequest(Request.Method.POST, String.format("https://www.lender.example/app%1$s", "/preconditions/postStatus"), respListener, params));
        }
    };
    /**
     * Sends the same request with the same callbacks as reissueListener, triggered from the
     * operator alert.
     */
    OperatorAlertDialog.OnBtnDialogClick operatorListener = new OperatorAlertDialog.OnBtnDialogClick() {
        @Override
        public void onClick(Dialog dlg) {
            dlg.dismiss();
            Map<String, String> params = new HashMap<>();
            params.put("userId", "" + App.userInfo.getUserId());
            params.put("key", requestKey);
            RespListener respListener = new RespListener(requestKey);
            respListener.errorListener = new RespListener.OnRespError() {
                @Override
                public void onError(String msg, String key) {
                    dismiss();
                    App.initFlag = false;
                }
            };
            respListener.successListener = new RespListener.OnRespSuccess() {
                @Override
                public void onSuccess(String data, String key) {
                    dismiss();
                    App.initFlag = false;
                    JSONObject cache = App.statusMap.get(key);
                    if (null != cache) {
                        try {
                            cache.putOpt("status", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            executeRequest(new CustomStringRequest(Request.Method.POST, String.format("https://www.lender.example/app%1$s", "/preconditions/postStatus"), respListener, params));
        }
    };
    /**
     * Posts the entered code with userId and requestKey to the verify path. Success removes the
     * key from App.cacheMap instead of changing statusMap, and both outcomes clear App.initFlag.
     */
    VerifyDialog.OnVerifyOkClick verifyListener = new VerifyDialog.OnVerifyOkClick() {
        @Override
        public void onVerifyOk(Dialog dlg, String code) {
            dlg.dismiss();
            Map<String, String> params = new HashMap<>();
            params.put("userId", "" + App.userInfo.getUserId());
            params.put("key", requestKey);
            params.put("code", code);
            RespListener respListener = new RespListener(requestKey);
            respListener.errorListener = new RespListener.OnRespError() {
                @Override
                public void onError(String msg, String key) {
                    dismiss();
                    App.initFlag = false;
                }
            };
            respListener.successListener = new RespListener.OnRespSuccess() {
                @Override
                public void onSuccess(String data, String key) {
                    dismiss();
                    App.initFlag = false;
                    App.cacheMap.remove(key);
                }
            };
            executeRequest(new CustomStringRequest(Request.Method.POST, String.format("https://www.lender.example/app%1$s", "/preconditions/verifyCode"), respListener, params));
        }
    };

    /**
     * The show dialog methods share one gate. While App.initFlag is true the call does nothing, so
     * a second prompt is dropped rather than stacked. Otherwise the key is stored for the listener
     * and the flag stays raised until a request finishes or the screen resumes.
     */
    public void showReissueDialog(String title, String message, String requestKey, List imgs) {
        if (!App.initFlag) {
            this.requestKey = requestKey;
            App.initFlag = true;
            Dialog dialog = DialogHelper.createReissueBillDialog(this, title, message, null, reissueListener, imgs);
            dialog.show();
        }
    }

    public void showOperatorDialog(String title, String message, String requestKey) {
        if (!App.initFlag) {
            this.requestKey = requestKey;
            App.initFlag = true;
            Dialog dialog = DialogHelper.createOperatorAlertDialog(this, title, message, null, operatorListener);
            dialog.show();
        }
    }

    public void showVerifyDialog(String title, String message, String tips, String requestKey) {
        if (!App.initFlag) {
            this.requestKey = requestKey;
            App.initFlag = true;
            Dialog dialog = DialogHelper.createVerifyDialog(this, title, message, tips, verifyListener);
            dialog.show();
        }
    }

    /**
     * Refreshes the tiles from current statuses without moving to another step, then offers guide
     * 1 once everything is authorized.
     */
    public void reload() {
        buildModels();
        markCurrentStep(selectedIndex);
        adapter.notifyDataSetChanged();

        if (App.isAllAuthorized()) {
            showGuide(1);
        }
    }

    /**
     * Confirming opens the web screen, with user parameters appended to the url and the hint as
     * its title. No request is sent here, so initFlag stays raised until the pause and resume
     * around that screen reset it.
     */
    public void showWebDialog(String message, final String hint, final String url) {
        if (!App.initFlag) {
            App.initFlag = true;
            Dialog dialog = DialogHelper.createOperatorAlertDialog(this, null, message, null, new OperatorAlertDialog.OnBtnDialogClick() {
                @Override
                public void onClick(Dialog dlg) {
                    dlg.dismiss();
                    Intent intent = new Intent(InfoSupplementaryNewActivity.this, ZHWYCordovaActivity.class)
                            .putExtra("cordova_load_url", DsApi.appendUserParams(url)).putExtra("cordova_title", hint);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    /**
     * Shows a popup anchored under the header, the same style showStep uses for its refusals.
     */
    public void showToast(int strResId) {
        ToastUtils.showPopupMessage(InfoSupplementaryNewActivity.this, llyt_header, getString(strResId));
    }

    /**
     * Records the guide as seen before drawing it, so it is not shown again even if the overlay
     * cannot be added. The overlay is attached only when llyt_container sits inside a FrameLayout.
     */
    public void showGuideOverlay(int guideIdx) {
        String key = "InfoGuide" + guideIdx + App.userInfo.getUserName();
        PreferenceUtils.putBoolean2(App.getContext(), key, true);
        ViewParent parent = llyt_container.getParent();
        if (parent instanceof FrameLayout) {
            // Unchecking fires the box's listener, which restores the three-column grid.
            if (chbox_dropdwn.isChecked()) {
                chbox_dropdwn.setChecked(false);
            }
            final FrameLayout container = (FrameLayout) parent;
            final View overlay = View.inflate(InfoSupplementaryNewActivity.this, R.layout.overlay_info_supplement, null);

            RelativeLayout rlOverlay1 = (RelativeLayout) overlay.findViewById(R.id.rlt_guide_contact);
            ImageView ivOverlay1 = (ImageView) overlay.findViewById(R.id.iv_overlay1_arrow);

            // Guide 1 hides the first hint and its arrow and shows the second hint with its arrow;
            // guide 0 keeps the layout as inflated.
            if (guideIdx == 1) {
                ViewUtils.setViewInvisible(rlOverlay1, true);
                ViewUtils.setViewGone(ivOverlay1, true);
                RelativeLayout rlOverlay2 = (RelativeLayout) overlay.findViewById(R.id.rlt_overlay2_contact);
                ImageView ivOverlay2 = (ImageView) overlay.findViewById(R.id.iv_overlay2_arrow);
                ViewUtils.setViewGone(rlOverlay2, false);
                ViewUtils.setViewGone(ivOverlay2, false);
            }

            // The done button removes this overlay from the same container it was added to.
            ImageButton btnGuideDone = (ImageButton) overlay.findViewById(R.id.btn_guide_done);
            btnGuideDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(overlay);
                }
            });
            container.addView(overlay);
        }
    }

    /**
     * Only the first back event stops the status service and finishes. Repeated back events and
     * all other keys return false without calling super, so no default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            stopStatusService();
            finish();
            return true;
        }
        return false;
    }
}
