package app.home.net;

import com.valtatra.sipps.business.home.body.VersionRequestBody;
import com.valtatra.sipps.business.home.model.HomeDataModel;
import com.valtatra.sipps.business.home.model.ParkNewsDataModel;
import com.valtatra.sipps.business.home.model.VersionModel;

import app.request.AreaRequestModel;

import de.b_2;

import ge.a_2;
import ge.o_2;

public interface HomeApi {
    /**
     * Same path as getHomeData; this variant keeps the response untyped as Object, while
     * getHomeData maps it to HomeDataModel.
     */
    @o_2("EstateManagement/version/1/app/SmCommonHomePage")
    b_2<Object> getHomePageRaw(@a_2 AreaRequestModel request);

    @o_2("EstateManagement/version/1/app/SmCommonHomePage")
    b_2<HomeDataModel> getHomeData(@a_2 AreaRequestModel request);


    @o_2("EstateManagement/version/1/app/queryMediaConvergences")
    b_2<ParkNewsDataModel> getParkNews(@a_2 AreaRequestModel request);

    @o_2("EstateManagement/version/1/app/")
    b_2<VersionModel> checkVersion(@a_2 VersionRequestBody bean);

}
