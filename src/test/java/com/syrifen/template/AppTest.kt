/*
 * Runs the app's screens under Robolectric against a local product server started from
 * stubs/server. Each activity is started from the intent the app itself fires, and server results
 * are awaited by polling. Private listeners and handlers are reached by reflection to trigger a
 * refresh and a scan result.
 */
package com.syrifen.template

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.*
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.zxing.*
import com.journeyapps.barcodescanner.*
import com.syrifen.template.adapter.ProductAdapter
import com.syrifen.template.ui.MainActivity
import com.syrifen.template.ui.product.*
import com.syrifen.template.ui.recycle.RecycleActivity
import com.template.common.data.net.Product
import com.template.common.manager.JsonDataManager
import com.template.common.net.News
import com.template.user.ui.*
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_qrcode.*
import kotlinx.android.synthetic.main.activity_recycle.*
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.titleBar
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import q.rorbin.verticaltablayout.VerticalTabLayout
import java.io.File
import java.net.*
import java.time.Duration

/** The app's jobs, each started as the app starts it, on the product server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * ARouterUtil starts screens through this application, so started intents are recorded on its
     * shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs everything queued on the main looper, including Retrofit callbacks posted to the main
     * executor.
     */
    private fun idle() = shadowOf(app.mainLooper).idle()

    private fun waitUntil(condition: () -> Boolean) {
        // Polls every 20 ms for up to 20 s, idling the main looper between checks so network
        // results are delivered; past the limit, check throws IllegalStateException.
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    /** Starts stubs/server on the port of the app's base_url, unless it runs already. */
    @Before
    fun startProductServer() {
        // The port comes from base_url, so the server and the app agree without extra setup.
        val port = URI(app.getString(R.string.base_url)).port
        // The server counts as up once a TCP connection to the port opens.
        fun up() = runCatching { Socket("localhost", port).close() }.isSuccess
        // A server started by an earlier test in the same JVM is reused, because the shutdown hook
        // stops it only when the JVM exits.
        if (up()) return
        // The java launcher runs the single source file directly, with the port as its argument;
        // output goes to target/product-server.log.
        val server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/ProductServer.java", "$port")
            .redirectErrorStream(true).redirectOutput(File("target/product-server.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        // Checking isAlive fails at once if the server process dies, instead of waiting out the
        // full 20 s.
        waitUntil { check(server.isAlive); up() }
    }

    /**
     * Takes the next recorded intent off the queue, so each call returns a different start.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Builds the activity from the next started intent and drives it through create, start and
     * resume.
     */
    private inline fun <reified A : Activity> startNext(): A = Robolectric.buildActivity(A::class.java, nextStarted()).setup().get()

    /**
     * Reads titles from the adapter data rather than from the rows, so the order is the server's.
     */
    private fun titles(list: RecyclerView) = (list.adapter as ProductAdapter).datas.map { it.title }

    /**
     * Samples pixel (16, 16) of the tab's first TextView's top compound drawable, which is index
     * 1; the colour tells a selected icon from a normal one.
     */
    private fun iconColour(tab: View) =
        (((tab as ViewGroup).getChildAt(0) as TextView).compoundDrawables[1] as BitmapDrawable).bitmap.getPixel(16, 16)

    @Test
    fun launcherTabsSwitchPagesAndIconsAndMineShowsTheVersion() {
        // Checks that the launcher intent resolves to MainActivity before using it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val main = controller.get()
        val tabs = main.mMagicIndicator.navigator!!
        assertEquals(3, main.mViewPager2.adapter!!.itemCount)
        // Records tab 1's colour while it is still unselected.
        val normal = iconColour(tabs.getChildAt(1))
        tabs.getChildAt(1).performClick()
        idle()
        assertEquals(1, main.mViewPager2.currentItem)
        // After the switch, tab 0 shows that normal colour and tab 1 shows a different, selected
        // one.
        assertEquals(normal, iconColour(tabs.getChildAt(0)))
        assertNotEquals(normal, iconColour(tabs.getChildAt(1)))

        // newIntent delivers an index extra to the running activity, which switches pages; page 2
        // then shows the version from interactApp.
        controller.newIntent(Intent().putExtra("index", 2))
        idle()
        assertEquals(2, main.mViewPager2.currentItem)
        assertEquals("V1.2", main.findViewById<TextView>(R.id.tvVersion).text)
        // An intent without an index returns to page 0.
        controller.newIntent(Intent())
        idle()
        assertEquals(0, main.mViewPager2.currentItem)
    }

    @Test
    fun homeFillsItsListsAndOpensItsScreens() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both home lists are filled from the server, so the test waits until rows exist.
        waitUntil { home.rvYueXiao.childCount > 0 && home.rvHaoPing.childCount > 0 }
        assertEquals(listOf("枪柄路亚竿套装", "溪流路亚竿", "碳素路亚竿 1.8米直柄", "超轻路亚竿 UL调", "微物路亚竿", "海钓路亚竿 2.4米"), titles(home.rvYueXiao))
        assertEquals(listOf("微物路亚竿", "超轻路亚竿 UL调", "碳素路亚竿 1.8米直柄", "溪流路亚竿"), titles(home.rvHaoPing))
        val hotSale = (home.rvYueXiao.adapter as ProductAdapter).datas
        val banner = home.hhlHeader
        // The banner takes four pictures, each one the picture of an item in hotSale.
        assertTrue(banner.images.size == 4 && hotSale.map { it.pict_url }.containsAll(banner.images))
        // The title bar takes the colour of the stand-in's picture.
        waitUntil { (home.titleBar.background as? ColorDrawable)?.color == Color.rgb(0xF0, 0x88, 0x00) }
        // Clicking the banner opens the product whose picture is showing.
        banner.performClick()
        assertEquals(banner.images[banner.index], (nextStarted().getSerializableExtra("product") as Product).pict_url)
        home.rvYueXiao.getChildAt(1).performClick()
        assertEquals(hotSale[1], nextStarted().getSerializableExtra("product"))
        // tvJianShen opens ProductActivity with its title and the second tab-title list.
        home.tvJianShen.performClick()
        val products = nextStarted()
        assertEquals("鱼竿配件", products.getStringExtra("title"))
        assertEquals(JsonDataManager.tabTitles2, products.getStringArrayListExtra("tabs"))
        home.titleBar.rightImageButton.performClick()
        assertEquals(QRCodeActivity::class.java.name, nextStarted().component!!.className)

        val refresh = home.mRefreshLayout
        // Setting isRefreshing does not call the listener, so the private mListener is fetched and
        // invoked directly.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(refresh.isRefreshing)
        // Advancing the looper clock 300 ms ends the refresh, which shows the refresh stops on a
        // delay.
        shadowOf(app.mainLooper).idleFor(Duration.ofMillis(300))
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun productListShowsTheServersProductsInOrderAndOpensTheDetail() {
        // The label doubles as the search keyword, and the server returns two products for it.
        ARouterUtil.toContainerActivity2("/app/ProductChildFragment", "抄网")
        val list = startNext<ContainerActivity>().findViewById<RecyclerView>(R.id.rvProduct)
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("折叠抄网", "伸缩抄网"), titles(list))
        list.getChildAt(1).performClick()
        // The tapped row's product reaches the detail screen intact.
        assertEquals("伸缩抄网", startNext<ProductDetailActivity>().findViewById<TextView>(R.id.tvTitle).text)
    }

    @Test
    fun classifyShowsTheChosenSectionAndItsItemsProductList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<VerticalTabLayout>(R.id.tabLayout)
        // One tab per classify section.
        assertEquals(8, tabs.childCount)
        tabs.getChildAt(3).performClick()
        idle()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // instantiateItem returns the fragment already shown at the current position instead of
        // building a new one.
        val page = (pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment).requireView()
        val sections = listOf(R.id.llJingSai, R.id.llJianShen, R.id.llXiuXian, R.id.llXiaoTi, R.id.llChangGuan, R.id.llKangTi, R.id.llHuJu, R.id.llFuShi)
        // Selecting tab 3 leaves exactly one section visible, llXiaoTi.
        assertEquals(listOf(R.id.llXiaoTi), sections.filter { page.findViewById<View>(it).visibility == View.VISIBLE })

        // An item of that section opens the product list container, titled with the item's label.
        page.findViewById<TextView>(R.id.tvXiaoTi2).performClick()
        val container = startNext<ContainerActivity>()
        assertEquals("子线", container.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text)
        val list = container.findViewById<RecyclerView>(R.id.rvProduct)
        waitUntil { list.childCount == 2 }
        // Every product returned for the label contains the label in its title.
        assertTrue(titles(list).all { "子线" in it })
    }

    @Test
    fun productActivityHasATabAndPageForEachTitle() {
        // Two title lists: one is expected to give a fixed tab row and the other a scrollable one.
        for ((tabs, mode) in listOf(JsonDataManager.tabTitles8 to TabLayout.MODE_FIXED, JsonDataManager.tabTitles7 to TabLayout.MODE_SCROLLABLE)) {
            ARouterUtil.toProductActivity("鱼钩配件", tabs)
            val activity = startNext<ProductActivity>()
            val tabLayout = activity.findViewById<TabLayout>(R.id.tabLayout)
            val titleBar = activity.findViewById<CommonTitleBar>(R.id.titleBar)
            assertEquals("鱼钩配件", titleBar.centerTextView.text)
            assertEquals(listOf(tabs.size, mode), listOf(tabLayout.tabCount, tabLayout.tabMode))
            // Selecting a tab moves the pager to the same page.
            tabLayout.getTabAt(2)!!.select()
            assertEquals(2, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
            titleBar.leftImageButton.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun discoverPageHasATabForEachTitleAndTheSearchHint() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist for the checks below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ProductFragment.getInstance()).commitNow()
        assertEquals(JsonDataManager.tabTitles1.size, host.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        assertEquals(app.getString(R.string.txt_search_hint), host.findViewById<CommonTitleBar>(R.id.titleBar).centerSearchEditText.hint)
    }

    @Test
    fun recycleFieldsPhotosAndSubmit() {
        val recycle = Robolectric.buildActivity(RecycleActivity::class.java).setup().get()
        // The type field opens a SimpleListDialog, and item 2 is chosen through its ListView.
        recycle.tvType.performClick()
        ShadowDialog.getLatestDialog().findViewById<ListView>(android.R.id.list).performItemClick(null, 2, 2)
        assertEquals("金币", recycle.tvType.text.toString())
        // The dialog dismissed itself after the choice.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val camera = arrayOf(Manifest.permission.CAMERA)
        recycle.tvCamera1.performClick()
        // Without the permission, the first photo slot asks for the camera.
        assertArrayEquals(camera, shadowOf(recycle).lastRequestedPermission.requestedPermissions)
        // A denial shows a toast saying the permission is needed.
        recycle.onRequestPermissionsResult(0, camera, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("相机权限是拍照必要权限", ShadowToast.getTextOfLatestToast())
        // The second slot filled first.
        shadowOf(app).grantPermissions(*camera)
        val placeholder = recycle.tvCamera2.drawable
        // With the permission granted, the slot opens a GET_CONTENT picker for a result.
        recycle.tvCamera2.performClick()
        val picker = shadowOf(recycle).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val image = Uri.fromFile(File("stubs/server/placeholder.png").absoluteFile)
        shadowOf(recycle).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image))
        // The returned URI fills slot two, and slot one's entry stays empty.
        assertEquals(listOf("", image.toString()), recycle.images)
        // The image loads asynchronously, so the test waits for the drawable to change.
        waitUntil { recycle.tvCamera2.drawable !== placeholder }

        // Submitting asks for confirmation, and the positive button completes it.
        recycle.btnRecycle.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast())
        // A successful submission shows a toast and closes the screen.
        assertTrue(recycle.isFinishing)
    }

    @Test
    fun scanScreenShowsTheDecodedText() {
        val scan = Robolectric.buildActivity(QRCodeActivity::class.java).setup().get().barcodeView
        // No camera is needed: a made-up BarcodeResult is sent straight to the scanner's private
        // result handler as a decode-succeeded message.
        val decoded = BarcodeResult(Result("https://example.com/rod", null, null, BarcodeFormat.QR_CODE), null)
        (BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scan.barcodeView) as Handler)
            .obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, decoded).sendToTarget()
        // Delivers that message on the main looper.
        idle()
        assertEquals("https://example.com/rod", scan.statusView.text)
    }

    @Test
    fun newsScreenShowsTheNews() {
        ARouterUtil.toNewsDetailActivity(News("春季开竿", "鲫鱼开口了"))
        // The title and content are joined by a blank line.
        assertEquals("春季开竿\n\n鲫鱼开口了", startNext<NewsDetailActivity>().findViewById<TextView>(android.R.id.text1).text.toString())
    }
}
