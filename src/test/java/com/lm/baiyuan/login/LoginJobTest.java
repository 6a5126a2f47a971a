package com.lm.baiyuan.login;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.base.App;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class LoginJobTest extends AppTest {

    @Test
    public void smsLoginStoresTheToken() {
        login("13800000001");
        assertFalse(App.model.getAccess_token().isEmpty());
    }
}
