package user.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import user.UserInfo;
import user.session.model.LoginRequest;

/** Account requests of the session: login by password or SMS code. */
public interface AccountApi {

    @POST("EstateManagement/version/1/app/SmUserAppLogin")
    Call<UserInfo> login(@Body LoginRequest request);
}
