/*
 * Holds a user profile (name, verified flag, email, phone, avatar, address, remark) as a
 * data-binding model by extending BaseObservable. Each setter only assigns its field, and no
 * notifyPropertyChanged call is made here. Every string starts null and verified starts false.
 */
package com.norlemex.classroom.model;

import androidx.databinding.BaseObservable;

public class ProfileInfo extends BaseObservable {
    private String name;
    /**
     * false by default; read through isVerified rather than a get-prefixed getter.
     */
    private boolean verified;
    private String email;
    private String phone;
    private String avatar;
    private String address;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isVerified() {
        return verified;
    }
}
