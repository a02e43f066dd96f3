/*
 * Maps the reply's "result" object, not "item", to a login account model beside the inherited base
 * fields. The field is null when "result" is missing from the reply.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.IndihomeLoginAccount;

public class IndihomeLoginResponse extends BaseResponse {
    @SerializedName("result")
    private IndihomeLoginAccount indihomeLoginAccount;

    public IndihomeLoginAccount getIndihomeLoginAccount() {
        return indihomeLoginAccount;
    }

    public void setIndihomeLoginAccount(IndihomeLoginAccount indihomeLoginAccount) {
        this.indihomeLoginAccount = indihomeLoginAccount;
    }
}
