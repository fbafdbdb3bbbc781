/*
 * Checks by reflection that each getter on SohuPluginLink returns a resource id the app holds.
 * Layout getters must inflate, drawable getters must load, and every other getter must name a
 * resource of type id. The final count must equal 53, so adding or removing a getter means
 * changing that number.
 */
package com.sohu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SohuPluginLinkTest {

	@Test
	public void everyGetterNamesAResourceTheAppHolds() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Resources resources = context.getResources();
		int getters = 0;
		for (Method getter : SohuPluginLink.class.getDeclaredMethods()) {
			// invoke(null) with no arguments requires every declared method to be static,
			// parameterless and to return an Integer; any other method makes this throw.
			int id = (Integer) getter.invoke(null);
			String name = getter.getName();
			if (name.endsWith("_layout_file")) {
				assertNotNull(name, LayoutInflater.from(context).inflate(id, null));
			} else if (name.endsWith("_drawable_file")) {
				assertNotNull(name, resources.getDrawable(id, null));
			} else {
				assertEquals(name, "id", resources.getResourceTypeName(id));
			}
			getters++;
		}
		assertEquals(32 + 13 + 8, getters);
	}
}
