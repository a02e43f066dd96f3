/*
 * Maps the reply's "result" object, not "item", to a SocialMediaData model beside the inherited
 * base fields. The field stays null when "result" is missing.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.SocialMediaData;

public class SocialMediaResponse extends BaseResponse {
    @SerializedName("result")
    private SocialMediaData socialMediaData;

    public SocialMediaData getSocialMediaData() {
        return socialMediaData;
    }

    public void setSocialMediaData(SocialMediaData socialMediaData) {
        this.socialMediaData = socialMediaData;
    }
}
