/*
 * Chooses which LoginHelper handles a login screen from the integer stored under "key_login_type"
 * in the given Bundle. Type 2 gives LoginMessagingHelper and type 3 gives LoginNewadHelper. Any
 * other value, a missing key or a null bundle gives LoginOnlyHelper.
 */
package se.alvotia.belarus.models.other.factory;

import android.os.Bundle;

import se.alvotia.belarus.models.other.helper.login.LoginHelper;
import se.alvotia.belarus.models.other.helper.login.LoginMessagingHelper;
import se.alvotia.belarus.models.other.helper.login.LoginNewadHelper;
import se.alvotia.belarus.models.other.helper.login.LoginOnlyHelper;

public class LoginFactory {
    public static LoginHelper getHelper(Bundle bundle){
        if(bundle != null && bundle.containsKey("key_login_type")){
            int type = bundle.getInt("key_login_type");
            if(type == 2){
                return new LoginMessagingHelper();
            }else if(type == 3){
                return new LoginNewadHelper();
            }else{
                return new LoginOnlyHelper();
            }
        }else{
            return new LoginOnlyHelper();
        }
    }
}
