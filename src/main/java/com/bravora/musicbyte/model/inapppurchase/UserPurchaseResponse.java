/*
 * Gson model for a purchase reply. The "response" key fills a shared Response object and
 * "update_user_package" fills an UpdateUserPackage. Either field stays null when its key is absent
 * from the JSON, so callers should check both before reading.
 */
package com.bravora.musicbyte.model.inapppurchase;

import com.bravora.musicbyte.model.Response;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPurchaseResponse {

    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("update_user_package")
    @Expose
    private UpdateUserPackage updateUserPackage;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public UpdateUserPackage getUpdateUserPackage() {
        return updateUserPackage;
    }

    public void setUpdateUserPackage(UpdateUserPackage updateUserPackage) {
        this.updateUserPackage = updateUserPackage;
    }

}
