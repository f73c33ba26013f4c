/*
 * Binds JsonResponse to LoginResultOutput under a named class; it adds no members.
 */
package com.pelsavia.app.api.response;

import com.pelsavia.app.api.output.LoginResultOutput;
import com.pelsavia.app.network.JsonResponse;

public class LoginResponse extends JsonResponse<LoginResultOutput> {

}
