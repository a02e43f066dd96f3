/*
 * Adds no fields, so such a reply is read only through what BaseResponse declares.
 */
package com.zenbevex.useetvapi.response;

import com.zenbevex.useetvapi.base.BaseResponse;

public class RegisterResponse extends BaseResponse  {
}
