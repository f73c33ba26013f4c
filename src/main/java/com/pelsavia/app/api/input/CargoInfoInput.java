/*
 * Holds an addressId and a returnMethod code as primitives with plain accessors, and is
 * Serializable through BaseInput.
 */
package com.pelsavia.app.api.input;

public  class  CargoInfoInput extends BaseInput {

    /**
     * Primitive long, so an address that is never set reads as 0.
     */
    private long addressId;

    private int returnMethod;

    public long getAddressId() {
        return this.addressId;
    }

    public int getReturnMethod() {
        return this.returnMethod;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setReturnMethod(int returnMethod) {
        this.returnMethod = returnMethod;
    }
}
