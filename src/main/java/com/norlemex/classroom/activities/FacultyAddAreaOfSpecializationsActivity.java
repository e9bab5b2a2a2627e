/*
 * Lets a faculty user add a new area-of-specialization entry or edit one existing entry, shown in
 * a RecyclerView through SpecializationAdapter. bindEvents reads the caller's intent extras, seeds
 * the backing list with one entry, then wires the close and save listeners and the adapter. Saving
 * validates every entry, then checks the entries together with the caller's previousList for
 * duplicates. Only then does it send either the single edited entry as a JSON object or the whole
 * list as a JSON array. The network callbacks dismiss the loading dialog and report the outcome in
 * an AlertBottomSheet, and a success sheet returns RESULT_OK with the edited position when its
 * next action fires.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.SpecializationAdapter;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.FacultyPublicationsBinding;
import com.norlemex.classroom.entities.Specialization;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.NetworkUtils;
import com.norlemex.classroom.utilities.RecordUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.network.NetworkWrapper;
import com.norlemex.network.codes.Codes;
import com.norlemex.network.codes.VolleyNetworkWrapper;
import com.norlemex.network.json.JsonConverter;
import com.norlemex.network.messages.Messages;

import java.util.ArrayList;
import java.util.HashSet;

public final class FacultyAddAreaOfSpecializationsActivity extends BaseActivity implements NetworkWrapper.ResponseListener {

  private FacultyPublicationsBinding binding;
  private Context context;
  /**
   * Backing list handed to the adapter in setupRecyclerView; bindEvents puts exactly one entry in
   * it before that.
   */
  private ArrayList<Specialization> specializationList = new ArrayList<>();
  /**
   * Replaced in bindEvents by the previousList extra and read only by checkDuplicates.
   */
  private ArrayList<Specialization> previousList = new ArrayList<>();
  private Specialization specializationPojo = new Specialization();
  private SpecializationAdapter specializationAdapter;
  /**
   * Set from the isEdit extra, false when absent; on save it selects update with request id 220 or
   * add with 221.
   */
  private boolean isEdit;
  /**
   * Index of the edited entry from the intent; it stays 0 in add mode and is sent back in the
   * result intent.
   */
  private int position;
  private Dialog dialog;

  /**
   * Both network callbacks call this first, so the loading dialog is gone before any message sheet
   * appears.
   */
  private void dismissDialog() {
    if (this.dialog != null && this.dialog.isShowing()) {
      this.dialog.dismiss();
    }
  }

  private void addSpecialization(Specialization specialization) {
    specializationList.add(specialization);
  }

  /**
   * Builds a sheet that neither back press nor an outside touch can cancel. Only when isFailed is
   * false does it get a listener, so failure sheets carry no listener that finishes the activity.
   */
  private void showMessage(String message, boolean isFailed) {
    try {
      final AlertBottomSheet sheet =
          new AlertBottomSheet(this, null, message, true, null);
      sheet.setCancelable(false);
      sheet.setCanceledOnTouchOutside(false);
      sheet.setMessage(message);
      if (!isFailed) {
        sheet.setListener(new PageListener() {
          @Override
          public void onPageNext() {
            // The result carries the position extra under the key position, which is 0 in add
            // mode; finish runs before the sheet is dismissed.
            Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            finish();
            sheet.dismiss();
          }

          @Override public void onPagePrevious() {

          }
        });
      }
      sheet.show();
    } catch (Exception e) {
      e.printStackTrace();
      AppLogger.logError(e.getMessage(), e);
    }
  }

  /**
   * The code is compared with the same 220 and 221 values that the save listener passes to
   * VolleyNetworkWrapper. Any other code returns silently, after the dialog has already been
   * dismissed.
   */
  @Override
  public void onResponse(Object responseObject, String message, int code) {
    try {
      String messageNew = "";
      dismissDialog();
      // An empty response body is reported with the generic something_wrong text before the code
      // is looked at.
      if (responseObject.toString().isEmpty()) {
        messageNew = ResourceUtils.getString(R.string.something_wrong);
        showMessage(messageNew, false);
        return;
      }
      switch (code) {
        case 220:
          messageNew =
              getResources().getString(R.string.updatedSuccessfully, ResourceUtils
                  .getString(R.string.publication));
          break;
        case 221:
          messageNew =
              getResources().getString(R.string.addedSuccessfully, ResourceUtils
                  .getString(R.string.publication));
          break;
        default:
          return;
      }
      showMessage(messageNew, false);
    } catch (Exception ex) {
      ex.printStackTrace();
      AppLogger.logError(ex.getMessage(), ex);
    }
  }

  /**
   * With an empty body the text comes from the transport message. Otherwise 221 gives
   * failed_to_add and 220 gives failed_to_update, both naming the area of specialization, and
   * other codes show nothing.
   */
  @Override
  public void onError(Object responseObject, String message, int code) {
    try {
      String messageNew = "";
      dismissDialog();
      if (responseObject.toString().isEmpty()) {
        // Exact comparisons in order: the no-internet text from Messages.setup, then the literal
        // Something goes wrong, then a generic fallback.
        if (message.equals(Messages.setup.getNoInternetMessage())) {
          messageNew = ResourceUtils.getString(R.string.no_internet_toast);
        } else if (message.equals("Something goes wrong")) {
          messageNew = ResourceUtils.getString(R.string.error_message);
        } else {
          messageNew = ResourceUtils.getString(R.string.something_wrong);
        }
        showMessage(messageNew, true);

        return;
      }
      switch (code) {
        case 221:
          messageNew =
              getResources().getString(R.string.failed_to_add, ResourceUtils
                  .getString(R.string.areaOfSpecialization));
          break;
        case 220:
          messageNew =
              getResources().getString(R.string.failed_to_update, ResourceUtils
                  .getString(R.string.areaOfSpecialization));
          // Showing and returning here has the same effect as breaking to the shared showMessage
          // below.
          showMessage(messageNew, true);
          return;
        default:
          return;
      }
      showMessage(messageNew, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      AppLogger.logError(ex.getMessage(), ex);
    }
  }

  /**
   * Finishes directly without calling super, so back behaves like the close button.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.context = this;
    bindEvents();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
  }

  @Override protected void onPause() {
    AppUtils.hideKeyboard(this);
    super.onPause();
  }

  @Override protected void initViews() {
    ClassRoomAppController.getAnalytics()
            .setCurrentScreen(this, getClass().getSimpleName(), null);
  }

  @Override protected void bindEvents() {
    binding = DataBindingUtil.setContentView(this, R.layout.bottom_sheet_add_faculty_experiences);
    binding.setTitle(ResourceUtils.getString(R.string.str_area_of_specializations));
    // A missing isEdit extra means add mode.
    isEdit = getIntent().getBooleanExtra("isEdit", false);
    previousList = getIntent().getParcelableArrayListExtra("previousList");
    // Edit mode shows only the entry passed in, which is why the save listener sends item 0 as the
    // single updated record.
    if (isEdit) {
      specializationPojo =
          getIntent().getParcelableExtra("specializationPojo");
      position = getIntent().getIntExtra("position", 0);
      addSpecialization(specializationPojo);
    } else {
      // Add mode starts from a blank entry stamped with the current user's ref id, the device's
      // local IP address and the current date-time.
      Specialization specialization = new Specialization();
      UserDao userDbo = new UserDao();
      specialization.setUserRefId(userDbo.getUser().getUserRefId());
      specialization.setIpAddress(NetworkUtils.Companion.getLocalIpAddress());
      specialization.setCreatedDate(TimeStamps.currentDateTime());
      addSpecialization(specialization);
    }

    // setListeners may run before setupRecyclerView because specializationAdapter is read only
    // inside the click handlers, and it is assigned before any click can arrive.
    setListeners();
    setupRecyclerView();
  }

  private void setListeners() {
    binding.closeImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // Save runs validateEntries and then checkDuplicates. Each shows its own failure sheet and
    // returns false, so nothing is sent unless both pass.
    binding.saveText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (validateEntries()) {
          if (checkDuplicates()) {
            Object requestBody = null;
            VolleyNetworkWrapper wrapper = null;
            int code = 0;
            // 220 updates the single edited entry, 221 adds the whole list
            if (isEdit) {
              showProgressDialog();
              requestBody = JsonConverter.setup
                  .toJsonObject(specializationAdapter.getItems().get(0));
              AppLogger.logInfo("RequestJson : " + requestBody);
              wrapper = new VolleyNetworkWrapper(220,
                  FacultyAddAreaOfSpecializationsActivity.this);
              // The Codes pair supplies the code passed to requestWithBody: second for edit, first
              // for add.
              code = Codes.instance.getSecond();
            } else {
              requestBody =
                  JsonConverter.setup.toJsonArray(specializationAdapter.getItems());
              AppLogger.logInfo("RequestJson : " + requestBody);
              wrapper = new VolleyNetworkWrapper(221,
                  FacultyAddAreaOfSpecializationsActivity.this);
              code = Codes.instance.getFirst();
            }
            // The URL uses the user's ref id parsed as an int, so a ref id that is not numeric
            // text throws NumberFormatException here.
            wrapper.requestWithBody(code,
                LeaveImageMapper.MobileApiUrls.specializationsListUrl(
                    Integer.parseInt(new UserDao().getUser().getUserRefId())), requestBody);
          }
        }
      }
    });
  }

  /**
   * Merges the adapter items with previousList and passes them to RecordUtils.hasDuplicates with
   * the identity key names. On a hit it shows an isAlreadyAdded sheet and returns false; otherwise
   * it returns true.
   */
  private boolean checkDuplicates() {
    HashSet<String> identities = new HashSet<>();
    identities.add("nameOfComittee");
    identities.add("roleType");
    ArrayList<Specialization> list = new ArrayList<>();
    list.addAll(specializationAdapter.getItems());
    list.addAll(previousList);
    // A merged list of one entry is not checked: one new entry with an empty previousList gives
    // size 1 and returns true.
    if (list.size() > 1 && new RecordUtils().hasDuplicates(list, identities)) {
      String message = getResources().getString(R.string.isAlreadyAdded, ResourceUtils
          .getString(R.string.specialization));
      showMessage(message, true);
    } else {
      return true;
    }
    return false;
  }

  /**
   * Walks the adapter items in order and stops at the first invalid one, showing its message and
   * returning false. With no adapter yet it returns true.
   */
  private boolean validateEntries() {
    String message;
    if (specializationAdapter != null) {
      for (Specialization specialization : specializationAdapter.getItems()) {
        UserDao userDbo = new UserDao();
        // Each visited entry gets its userId from the parsed user ref id, so the entries that
        // reach the save request carry it.
        specialization.setUserId(Integer.parseInt(userDbo.getUser().getUserRefId()));

        AppLogger.logInfo(String.valueOf(specialization.getCommitteeName()));
        AppLogger.logInfo(String.valueOf(specialization.getRoleType()));
        AppLogger.logInfo(String.valueOf(specialization.getUserId()));

        // Committee name is checked before role type, so an entry with both empty reports only the
        // committee message.
        if (specialization.getCommitteeName().isEmpty()) {
          message = ResourceUtils.getString(R.string.please_add_committe);
        } else if (specialization.getRoleType().isEmpty()) {
          message = ResourceUtils.getString(R.string.please_add_role_type);
        } else {
          continue;
        }
        showMessage(message, true);
        return false;
      }
    }

    return true;
  }

  private void setupRecyclerView() {
    // The adapter wraps specializationList itself and receives the isEdit flag.
    specializationAdapter = new SpecializationAdapter(this, specializationList, isEdit);
    binding.recyclerBinding.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
        false));
    binding.recyclerBinding.list.setAdapter(specializationAdapter);
  }

  private void showProgressDialog() {
    try {
      // The dialog is created once and reused. One that is already showing is left alone, and any
      // failure is only printed.
      if (dialog == null) {
        dialog = DialogHelper.createLoadingDialog(context);
      }
      if (dialog != null && dialog.isShowing()) {
        return;
      }
      dialog.show();
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
  }
}
