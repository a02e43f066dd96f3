package com.zenbevex.useetvapi.response;

import com.zenbevex.useetvapi.base.BaseResponse;

/**
 * Adds no fields: only resultCode and resultMessage of BaseResponse are read.
 */
public class UpdatePasswordResponse extends BaseResponse {
}
