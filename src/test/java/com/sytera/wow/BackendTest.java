/*
 * Runs three use cases from InstanceContainer through UseCaseProbe.run and checks both the
 * returned result and what the server recorded or stored. Login is tried with the right password
 * and with a wrong one. A sales client is added and then listed. A file is written, uploaded, and
 * compared byte for byte with what the server holds under the returned name. The client test sets
 * the user, point of sale and gs guid on WowApplication before adding, because the request is
 * later checked for the point of sale id.
 */
package com.sytera.wow;

import com.google.gson.JsonObject;
import com.sytera.wow.domain.model.request.basic.UploadFileRequest;
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.request.user.LoginRequest;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.domain.model.response.user.LoginResultModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.ui.InstanceContainer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's own ApiImpl, through the wow.server setting, against the backend stand-in. */
public class BackendTest extends AppTestBase {

    @Test
    public void loginChecksThePassword() throws Exception {
        // The login is by mobile number, yet the result carries that user's id and account name
        // rather than the number that was sent.
        UseCaseProbe<LoginResultModel> right =
                UseCaseProbe.run(InstanceContainer.instance().loginUseCase(), new LoginRequest("13800000003", "123456"));
        assertEquals("u-xs", right.result.userId);
        assertEquals("xsmgr", right.result.account);

        UseCaseProbe<LoginResultModel> wrong =
                UseCaseProbe.run(InstanceContainer.instance().loginUseCase(), new LoginRequest("xsmgr", "654321"));
        // A rejected login does not arrive through error: it still yields a result, with an empty
        // user id, a negative respnum and the server's message.
        assertEquals("", wrong.result.userId);
        assertTrue(wrong.result.respnum < 0);
        assertEquals("用户名或密码错误", wrong.result.respmsg);
    }

    @Test
    public void aClientAddedIsListedWithTheFieldsSent() throws Exception {
        // The add use case takes the current user, point of sale and gs guid from WowApplication,
        // so they are set before it runs; the xs_guid check at the end depends on the point of
        // sale set here.
        UserModel user = new UserModel();
        user.userId = "u-xs";
        WowApplication.setUserInfo(user);
        OrganizationLiteModel pos = new OrganizationLiteModel();
        pos.id = "xs-0001";
        WowApplication.setPointOfSaleInfo(pos);
        WowApplication.setGsGuid("gs-0001");

        AddSalesClientCondition add = new AddSalesClientCondition();
        add.name = "张三";
        add.mobile = "13911112222";
        add.credit_limit = 5000;
        UseCaseProbe<Boolean> added = UseCaseProbe.run(InstanceContainer.instance().addSalesClientUseCase(), add);
        assertTrue(added.result);

        UseCaseProbe<List<SalesClientModel>> listed =
                UseCaseProbe.run(InstanceContainer.instance().getSalesClientsUseCase(), new GetSalesClientCondition());
        // Only index 0 is read, so the new client is expected to come first in what the server
        // returns for an empty condition.
        SalesClientModel client = listed.result.get(0);
        assertEquals("张三", client.name);
        assertEquals("13911112222", client.mobile);
        // A delta of 0 requires credit_limit to come back as exactly 5000.
        assertEquals(5000, client.credit_limit, 0);
        // lastRequest gives the most recent body posted to the add endpoint, parsed as JSON; the
        // point of sale id must travel as xs_guid.
        JsonObject sent = server.lastRequest("/mobapp/xserp/khadd/v1").json();
        assertEquals("xs-0001", sent.get("xs_guid").getAsString());
    }

    @Test
    public void anUploadedFileIsKeptUnderTheNameReturned() throws Exception {
        // The file is placed in the application's cache directory, a writable path under
        // Robolectric.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        byte[] bytes = "jpeg bytes".getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();

        UseCaseProbe<String> uploaded = UseCaseProbe.run(InstanceContainer.instance().uploadFileUseCase(),
                new UploadFileRequest(file, "adv"));
        // The upload result is the name the server stored the file under; fetching that name must
        // return exactly the bytes written above.
        assertArrayEquals(bytes, server.file(uploaded.result));
    }
}
