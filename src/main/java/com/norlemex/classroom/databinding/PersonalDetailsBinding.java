/*
 * Binds a form to a FacultyPersonalDetails user and a title string, in both directions. setUser
 * and setTitle, or setVariable with ids 130 and 140, store the value, set a dirty bit and request
 * a rebind. executeBindings later copies the user's getters into sixteen text fields, sets enabled
 * or clickable state on a few views, and shows the title in labelSix. The reverse direction uses
 * one InverseBindingListener for each of fifteen fields, every one except editThree. After the
 * first full refresh attaches them, each listener copies its field's text into the matching user
 * setter as the text changes.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.FacultyPersonalDetails;
import com.norlemex.classroom.view.ExpandableLayout;

public class PersonalDetailsBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    // These text listeners push the edited text back into the user while typing
    private InverseBindingListener editOneTextListener = new InverseBindingListener() {
        // If no user is bound when the text changes, the text is dropped. A later setUser reloads
        // the fields from the new user.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editOne);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditOne(text);
            }
        }
    };

    private InverseBindingListener editTwoTextListener = new InverseBindingListener() {
        // Each listener reads only its own field and calls only its own setter. The
        // field-to-setter pairing here must match the getter used for that field in
        // executeBindings, or edits land in the wrong property.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editTwo);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditTwo(text);
            }
        }
    };

    private InverseBindingListener editSevenTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editSeven);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditSeven(text);
            }
        }
    };

    private InverseBindingListener editEightTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editEight);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditEight(text);
            }
        }
    };

    private InverseBindingListener editNineTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editNine);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditNine(text);
            }
        }
    };

    private InverseBindingListener editTenTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editTen);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditTen(text);
            }
        }
    };

    private InverseBindingListener editElevenTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editEleven);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditEleven(text);
            }
        }
    };

    private InverseBindingListener editTwelveTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editTwelve);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditTwelve(text);
            }
        }
    };

    private InverseBindingListener editThirteenTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editThirteen);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditThirteen(text);
            }
        }
    };

    private InverseBindingListener editFourteenTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editFourteen);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditFourteen(text);
            }
        }
    };

    private InverseBindingListener editSeventeenTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editSeventeen);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditSeventeen(text);
            }
        }
    };

    private InverseBindingListener editEighteenTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editEighteen);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditEighteen(text);
            }
        }
    };

    private InverseBindingListener editTwentyTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editTwenty);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditTwenty(text);
            }
        }
    };

    private InverseBindingListener editTwentyOneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editTwentyOne);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditTwentyOne(text);
            }
        }
    };

    private InverseBindingListener editTwentyThreeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editTwentyThree);
            FacultyPersonalDetails user = PersonalDetailsBinding.this.user;
            if (user != null) {
                user.setEditTwentyThree(text);
            }
        }
    };

    /**
     * Bit 1 means the user changed, bit 2 the title changed, and bit 4 a full refresh, which is
     * also the only bit that attaches the text watchers. The higher bits set inside
     * executeBindings record which branch each test took. The constructor's invalidateAll replaces
     * the starting -1 with 4.
     */
    private long dirtyFlags = -1;

    private final RelativeLayout rootLayout;

    static {
        includes = null;
        // This layout has no included layouts. Slots 19 to 75 go to views found by id. Slots 0 to
        // 18 are filled by mapBindings from the tagged views this class writes to.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llHeader, 19);
        viewsWithIds.put(R.id.imgClose, 20);
        viewsWithIds.put(R.id.tvSave, 21);
        viewsWithIds.put(R.id.llNameDetail, 22);
        viewsWithIds.put(R.id.spDepartment, 23);
        viewsWithIds.put(R.id.tilBloodGroup, 24);
        viewsWithIds.put(R.id.spinnerBloodGroup, 25);
        viewsWithIds.put(R.id.etDOB, 26);
        viewsWithIds.put(R.id.tvContactDetails, 27);
        viewsWithIds.put(R.id.ivContactDropDown, 28);
        viewsWithIds.put(R.id.rlMobCountryCode, 29);
        viewsWithIds.put(R.id.tilMobCountryCode, 30);
        viewsWithIds.put(R.id.tvMobileCountryCode, 31);
        viewsWithIds.put(R.id.spMobileCountryCode, 32);
        viewsWithIds.put(R.id.layout_other_contact_detail, 33);
        viewsWithIds.put(R.id.rlPhoneCountryCode, 34);
        viewsWithIds.put(R.id.tilPhoneCountryCode, 35);
        viewsWithIds.put(R.id.tvPhoneCountryCode, 36);
        viewsWithIds.put(R.id.spPhoneCountryCode, 37);
        viewsWithIds.put(R.id.rlEmergencyCountryCode, 38);
        viewsWithIds.put(R.id.tilEmergencyCountryCode, 39);
        viewsWithIds.put(R.id.tvEmergencyCountryCode, 40);
        viewsWithIds.put(R.id.spEmergencyCountryCode, 41);
        viewsWithIds.put(R.id.tvMailingDetails, 42);
        viewsWithIds.put(R.id.ivMailDropDown, 43);
        viewsWithIds.put(R.id.layout_other_email_detail, 44);
        viewsWithIds.put(R.id.tvPermanentAddress, 45);
        viewsWithIds.put(R.id.tilPerMailingAddress, 46);
        viewsWithIds.put(R.id.Peraddress1, 47);
        viewsWithIds.put(R.id.rlPerCountry, 48);
        viewsWithIds.put(R.id.tilPerCountry, 49);
        viewsWithIds.put(R.id.etPerCountry, 50);
        viewsWithIds.put(R.id.spPerCountry, 51);
        viewsWithIds.put(R.id.rlPerState, 52);
        viewsWithIds.put(R.id.tilPerState, 53);
        viewsWithIds.put(R.id.etPerState, 54);
        viewsWithIds.put(R.id.spPerState, 55);
        viewsWithIds.put(R.id.rlPerCity, 56);
        viewsWithIds.put(R.id.tilPerCity, 57);
        viewsWithIds.put(R.id.etPerCity, 58);
        viewsWithIds.put(R.id.spPerCity, 59);
        viewsWithIds.put(R.id.tvAddress, 60);
        viewsWithIds.put(R.id.cbCheckBox, 61);
        viewsWithIds.put(R.id.tilMailingAddress, 62);
        viewsWithIds.put(R.id.address1, 63);
        viewsWithIds.put(R.id.rlCountry, 64);
        viewsWithIds.put(R.id.tilCountry, 65);
        viewsWithIds.put(R.id.etCountry, 66);
        viewsWithIds.put(R.id.spMailingCountry, 67);
        viewsWithIds.put(R.id.rlState, 68);
        viewsWithIds.put(R.id.tilState, 69);
        viewsWithIds.put(R.id.etState, 70);
        viewsWithIds.put(R.id.spMailingState, 71);
        viewsWithIds.put(R.id.rlCity, 72);
        viewsWithIds.put(R.id.tilCity, 73);
        viewsWithIds.put(R.id.etCity, 74);
        viewsWithIds.put(R.id.spMailingCity, 75);
    }

    public PersonalDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 76 is the total slot count, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, includes,
                viewsWithIds));
    }

    private PersonalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of the FormBinding constructor. Slot 0,
        // the root RelativeLayout, is kept in this class instead.
        super(bindingComponent, root, 0, (LinearLayout) bindings[47], (LinearLayout) bindings[63], (AppCompatCheckBox) bindings[61], (TextInputEditText) bindings[14], (TextInputEditText) bindings[12], (TextInputEditText) bindings[9], (TextInputEditText) bindings[74], (TextInputEditText) bindings[66], (TextInputEditText) bindings[26], (TextInputEditText) bindings[13], (TextInputEditText) bindings[7], (TextInputEditText) bindings[3], (TextInputEditText) bindings[6], (TextInputEditText) bindings[5], (TextInputEditText) bindings[17], (TextInputEditText) bindings[4], (TextInputEditText) bindings[10], (TextInputEditText) bindings[58], (TextInputEditText) bindings[50], (TextInputEditText) bindings[15], (TextInputEditText) bindings[16], (TextInputEditText) bindings[54], (TextInputEditText) bindings[11], (TextInputEditText) bindings[18], (TextInputEditText) bindings[70], (TextInputEditText) bindings[2], (ImageView) bindings[20], (ImageView) bindings[28], (ImageView) bindings[43], (ExpandableLayout) bindings[33], (ExpandableLayout) bindings[44], (LinearLayout) bindings[19], (LinearLayout) bindings[22], (RelativeLayout) bindings[72], (RelativeLayout) bindings[64], (RelativeLayout) bindings[38], (RelativeLayout) bindings[29], (RelativeLayout) bindings[56], (RelativeLayout) bindings[48], (RelativeLayout) bindings[52], (RelativeLayout) bindings[34], (RelativeLayout) bindings[68], (Spinner) bindings[23], (Spinner) bindings[41], (Spinner) bindings[75], (Spinner) bindings[67], (Spinner) bindings[71], (Spinner) bindings[32], (Spinner) bindings[59], (Spinner) bindings[51], (Spinner) bindings[55], (Spinner) bindings[37], (Spinner) bindings[25], (TextInputLayout) bindings[24], (TextInputLayout) bindings[73], (TextInputLayout) bindings[65], (TextInputLayout) bindings[39], (TextInputLayout) bindings[62], (TextInputLayout) bindings[30], (TextInputLayout) bindings[57], (TextInputLayout) bindings[49], (TextInputLayout) bindings[46], (TextInputLayout) bindings[53], (TextInputLayout) bindings[35], (TextInputLayout) bindings[69], (TextView) bindings[60], (TextView) bindings[27], (TextInputEditText) bindings[40], (TextView) bindings[42], (TextInputEditText) bindings[31], (TextView) bindings[45], (TextInputEditText) bindings[36], (TextView) bindings[21], (TextView) bindings[1], (TextView) bindings[8]);
        // This clears the marker tag that let mapBindings find each bound view. Only views this
        // class writes to had one.
        this.editOne.setTag(null);
        this.editTwo.setTag(null);
        this.editThree.setTag(null);
        this.editSeven.setTag(null);
        this.editEight.setTag(null);
        this.editNine.setTag(null);
        this.editTen.setTag(null);
        this.editEleven.setTag(null);
        this.editTwelve.setTag(null);
        this.editThirteen.setTag(null);
        this.editFourteen.setTag(null);
        this.editSeventeen.setTag(null);
        this.editEighteen.setTag(null);
        this.editTwenty.setTag(null);
        this.editTwentyOne.setTag(null);
        this.editTwentyThree.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        setRootTag(root);
        // This sets dirtyFlags to 4, so the first executeBindings both loads the user fields and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable FacultyPersonalDetails user) {
        // Bit 1 marks only user-derived values. notifyPropertyChanged(130) tells observers of this
        // binding that variable 130 changed, and requestRebind schedules the pass that writes the
        // views.
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Bit 2 makes the next pass rewrite only labelSix, since the title mask tests bits 2 and 4
        // while the user mask tests 1 and 4.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                // Id 130 goes to setUser and 140 to setTitle. Any other id returns false without
                // storing anything. A value of the wrong type fails the cast with
                // ClassCastException.
                boolean variableSet = true;
                if (130 == variableId) {
                        setUser((FacultyPersonalDetails) variable);
                } else if (140 == variableId) {
                        setTitle((String) variable);
                } else {
                        variableSet = false;
                }
                return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets new bits instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FacultyPersonalDetails user = this.user;
        String title = this.title;
        // Bits 1 and 4 mean the user changed or a full refresh is pending. For example, after the
        // constructor dirtyFlags is 4, 4 & 5 = 4, and the user branch runs. After only setTitle it
        // is 2, 2 & 5 = 0, and every user value stays at its null or false default.
        long userFlags = dirtyFlags & 5;
        String editEightText;
        boolean editThirteenEmpty;
        String editThirteenText;
        boolean labelSevenEmpty;
        boolean editEightEmpty;
        boolean editTwentyThreeEmpty;
        String editTwentyThreeText;
        boolean bloodGroupUnset;
        String editTwoText;
        String editSeventeenText;
        String editNineText;
        String editTwelveText;
        String editTenText;
        String editElevenText;
        String editOneText;
        String editTwentyText;
        String editSevenText;
        String editEighteenText;
        String editFourteenText;
        String editTwentyOneText;
        String bloodGroupText;
        if (userFlags != 0) {
            String labelSevenSource;
            // A null user still rebinds: every field's text becomes null and every flag below
            // becomes false.
            if (user != null) {
                editEightText = user.getEditEight();
                editTwoText = user.getEditTwo();
                editTwentyOneText = user.getEditTwentyOne();
                editThirteenText = user.getEditThirteen();
                editSeventeenText = user.getEditSeventeen();
                editNineText = user.getEditNine();
                editTwelveText = user.getEditTwelve();
                editTenText = user.getEditTen();
                editElevenText = user.getEditEleven();
                editOneText = user.getEditOne();
                editTwentyText = user.getEditTwenty();
                editSevenText = user.getEditSeven();
                editEighteenText = user.getEditEighteen();
                labelSevenSource = user.getLabelSeven();
                editFourteenText = user.getEditFourteen();
                editTwentyThreeText = user.getEditTwentyThree();
                bloodGroupText = user.getBloodGroup();
            } else {
                editThirteenText = null;
                bloodGroupText = null;
                editEightText = null;
                labelSevenSource = null;
                editTwentyThreeText = null;
                editTwoText = null;
                editTwentyOneText = null;
                editSeventeenText = null;
                editNineText = null;
                editTwelveText = null;
                editTenText = null;
                editElevenText = null;
                editOneText = null;
                editTwentyText = null;
                editSevenText = null;
                editEighteenText = null;
                editFourteenText = null;
            }
            // editEight counts as empty only when its text is exactly the empty string, and null
            // gives false. For example, "" enables editEight at the setEnabled call below, while
            // "abc" or null disables it.
            if (editEightText != null) {
                editEightEmpty = editEightText.equals("");
            } else {
                editEightEmpty = false;
            }
            if (userFlags != 0) {
                // The branch bits added here and in the tests below go into the local copy only.
                // None of them touches bits 1, 2 or 4, so the later mask tests are unaffected.
                dirtyFlags |= (editEightEmpty ? 256 : 128);
            }
            // editThirteen follows the same rule as editEight: only an exactly empty value makes
            // it enabled.
            if (editThirteenText != null) {
                editThirteenEmpty = editThirteenText.equals("");
            } else {
                editThirteenEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= (editThirteenEmpty ? 16 : 8);
            }
            // labelSeven is enabled only when the user's labelSeven value is exactly empty. Null
            // leaves it disabled.
            if (labelSevenSource != null) {
                labelSevenEmpty = labelSevenSource.equals("");
            } else {
                labelSevenEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= (labelSevenEmpty ? 16384 : 8192);
            }
            // editTwentyThree uses the same exact-empty test.
            if (editTwentyThreeText != null) {
                editTwentyThreeEmpty = editTwentyThreeText.equals("");
            } else {
                editTwentyThreeEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= (editTwentyThreeEmpty ? 4096 : 2048);
            }
            // "0" means no blood group has been chosen yet
            if (bloodGroupText != null) {
                // Null counts as chosen here, so a null blood group leaves editThree blank and not
                // clickable rather than showing the prompt.
                bloodGroupUnset = bloodGroupText.equals("0");
            } else {
                bloodGroupUnset = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (bloodGroupUnset) {
                    dirtyFlags = dirtyFlags | 64 | 1024;
                } else {
                    dirtyFlags = dirtyFlags | 32 | 512;
                }
            }
        } else {
            // With no user-related bit set, these defaults are never written to any view, because
            // the writes below sit behind the same mask.
            editTwoText = null;
            editTwentyOneText = null;
            editThirteenText = null;
            editThirteenEmpty = false;
            editSeventeenText = null;
            bloodGroupText = null;
            bloodGroupUnset = false;
            editEightText = null;
            editNineText = null;
            editTwelveText = null;
            editEightEmpty = false;
            editTenText = null;
            editElevenText = null;
            editOneText = null;
            editTwentyText = null;
            editSevenText = null;
            editEighteenText = null;
            editTwentyThreeEmpty = false;
            editFourteenText = null;
            editTwentyThreeText = null;
            labelSevenEmpty = false;
        }
        // Bits 2 and 4 mean the title changed or a full refresh is pending.
        long titleFlags = dirtyFlags & 6;
        long userBindFlags = 5 & dirtyFlags;
        if (userBindFlags != 0) {
            // An unset blood group ("0") is replaced by the selectBloodGroup string resource, read
            // through editThree's resources. Any other value is shown as stored.
            if (bloodGroupUnset) {
                bloodGroupText = this.editThree.getResources().getString(R.string.selectBloodGroup);
            }
        } else {
            bloodGroupText = null;
        }
        if (userBindFlags != 0) {
            TextViewBindingAdapter.setText(this.editOne, editOneText);
            TextViewBindingAdapter.setText(this.editTwo, editTwoText);
            // editThree is clickable only while no blood group is chosen. It has no text watcher,
            // so this class never copies its text back into the user.
            this.editThree.setClickable(bloodGroupUnset);
            TextViewBindingAdapter.setText(this.editThree, bloodGroupText);
            TextViewBindingAdapter.setText(this.editSeven, editSevenText);
            // Any field whose user value is non-empty is disabled, so editEight, editThirteen,
            // editTwentyThree and labelSeven are enabled only while their value is the empty
            // string.
            this.editEight.setEnabled(editEightEmpty);
            TextViewBindingAdapter.setText(this.editEight, editEightText);
            TextViewBindingAdapter.setText(this.editNine, editNineText);
            TextViewBindingAdapter.setText(this.editTen, editTenText);
            TextViewBindingAdapter.setText(this.editEleven, editElevenText);
            TextViewBindingAdapter.setText(this.editTwelve, editTwelveText);
            this.editThirteen.setEnabled(editThirteenEmpty);
            TextViewBindingAdapter.setText(this.editThirteen, editThirteenText);
            TextViewBindingAdapter.setText(this.editFourteen, editFourteenText);
            TextViewBindingAdapter.setText(this.editSeventeen, editSeventeenText);
            TextViewBindingAdapter.setText(this.editEighteen, editEighteenText);
            TextViewBindingAdapter.setText(this.editTwenty, editTwentyText);
            TextViewBindingAdapter.setText(this.editTwentyOne, editTwentyOneText);
            this.editTwentyThree.setEnabled(editTwentyThreeEmpty);
            TextViewBindingAdapter.setText(this.editTwentyThree, editTwentyThreeText);
            this.labelSeven.setEnabled(labelSevenEmpty);
        }
        // Watchers are attached only on a full refresh, bit 4, which the constructor triggers
        // once. setUser alone never re-attaches them. That still works because each listener reads
        // the current user at every change.
        if ((dirtyFlags & 4) != 0) {
            // No before, during or after callbacks are passed, only the inverse listener, which
            // pushes the text back.
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.editOne, beforeTextChanged, onTextChanged, afterTextChanged, this.editOneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editTwo, beforeTextChanged, onTextChanged, afterTextChanged, this.editTwoTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editSeven, beforeTextChanged, onTextChanged, afterTextChanged, this.editSevenTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editEight, beforeTextChanged, onTextChanged, afterTextChanged, this.editEightTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editNine, beforeTextChanged, onTextChanged, afterTextChanged, this.editNineTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editTen, beforeTextChanged, onTextChanged, afterTextChanged, this.editTenTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editEleven, beforeTextChanged, onTextChanged, afterTextChanged, this.editElevenTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editTwelve, beforeTextChanged, onTextChanged, afterTextChanged, this.editTwelveTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editThirteen, beforeTextChanged, onTextChanged, afterTextChanged, this.editThirteenTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editFourteen, beforeTextChanged, onTextChanged, afterTextChanged, this.editFourteenTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editSeventeen, beforeTextChanged, onTextChanged, afterTextChanged, this.editSeventeenTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editEighteen, beforeTextChanged, onTextChanged, afterTextChanged, this.editEighteenTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editTwenty, beforeTextChanged, onTextChanged, afterTextChanged, this.editTwentyTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editTwentyOne, beforeTextChanged, onTextChanged, afterTextChanged, this.editTwentyOneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editTwentyThree, beforeTextChanged, onTextChanged, afterTextChanged, this.editTwentyThreeTextListener);
        }
        if (titleFlags != 0) {
            // labelSix shows the title exactly as given, including null.
            TextViewBindingAdapter.setText(this.labelSix, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is pending. There are no included bindings to check, unlike
        // a binding that has child layouts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
