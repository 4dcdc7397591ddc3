/*
 * Carries one chosen address as an event object; the address can be read, or replaced after the
 * event is built.
 */
package com.torteria.app.event;

import com.torteria.app.bean.AddressInfo;

/**
 * 选择地址
 */
public class AddressSelectEvent {

    private AddressInfo mAddressInfo;

    public AddressSelectEvent(AddressInfo addressInfo) {
        mAddressInfo = addressInfo;
    }

    public AddressInfo getAddressInfo() {
        return mAddressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        mAddressInfo = addressInfo;
    }
}
