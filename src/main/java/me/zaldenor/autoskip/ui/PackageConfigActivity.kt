/*
 * Builds a settings screen of tabbed pages on a ViewPager, with a toolbar that has an up button
 * and a search box. On first launch it saves a preference flag, then shows a one-time info dialog.
 * dispatchQuery forwards a query to each object in listeners.
 */
package me.zaldenor.autoskip.ui

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import autoskip.core.base.ui.BaseActivity
import autoskip.core.base.ui.ConfigPagerAdapter
import autoskip.core.base.ui.QueryReceiver
import autoskip.core.base.ui.SearchQueryListener
import autoskip.core.base.util.SettingsHelper
import me.zaldenor.autoskip.R

class PackageConfigActivity : BaseActivity() {
    interface QueryListener

    /**
     * dispatchQuery visits entries in insertion order; an empty list makes a dispatch do nothing.
     */
    val listeners: MutableList<QueryListener> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427358)

        val tabs = findViewById<TabLayout>(2131230995)
        val viewPager = findViewById<ViewPager>(2131230929)
        viewPager.adapter = ConfigPagerAdapter(this, supportFragmentManager)
        // The tabs take their titles and count from the pager's adapter, so the adapter is set
        // first.
        tabs.setupWithViewPager(viewPager)

        val toolbar = findViewById<Toolbar>(2131231022)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The info dialog is shown only once
        if (SettingsHelper.getPreferences(this).getBoolean(KEY_SHOW_INFO, false)) {
            return
        }
        // The flag is saved before the dialog is shown, so the dialog stays hidden later even if
        // it is never confirmed.
        SettingsHelper.getPreferences(this).edit().putBoolean(KEY_SHOW_INFO, true).apply()
        val builder = AlertDialog.Builder(this, 2131755008)
        builder.setMessage("若某些应用不想被检测\n请勾选相应应用\n有些App默认不被检测\n就没在列表中显示，如微信")
        // A null listener makes the button simply close the dialog.
        builder.setPositiveButton("确定", null)
        builder.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ad, menu)
        val search = menu.findItem(R.id.search)
        (search.actionView as SearchView).setOnQueryTextListener(SearchQueryListener(this))
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        private const val KEY_SHOW_INFO = "has_show_package_config_info"

        /**
         * Each entry is cast to QueryReceiver before it receives the query.
         */
        @JvmStatic
        fun dispatchQuery(activity: PackageConfigActivity, query: String) {
            for (receiver in activity.listeners) {
                (receiver as QueryReceiver).query(query)
            }
        }
    }
}
