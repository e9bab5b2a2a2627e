/*
 * Keeps final references to the login form's views, set once by a subclass through the protected
 * constructor. These are the email and password fields, the show-password image, the login button
 * and the forgot-password text. There are no nested bindings, so nothing is registered as
 * contained.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {

    public final AppCompatButton btnLogin;
    public final EditText edtEmail;
    public final EditText edtPswd;
    public final ImageView imgShowPw;
    public final TextView txtForgotPswd;

    protected LoginBinding(
            final DataBindingComponent bindingComponent

            , final View root, final int localFieldId

            , final AppCompatButton btnLogin, final EditText edtEmail, final EditText edtPswd, final ImageView imgShowPw, final TextView txtForgotPswd

    ) {
        super(bindingComponent, root, localFieldId);
        this.btnLogin = btnLogin;
        this.edtEmail = edtEmail;
        this.edtPswd = edtPswd;
        this.imgShowPw = imgShowPw;
        this.txtForgotPswd = txtForgotPswd;
    }
}
