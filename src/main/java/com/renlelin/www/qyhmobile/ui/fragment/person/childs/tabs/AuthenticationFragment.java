/*
 * Shows a tab strip over a ViewPager of authentication pages. On lazy init the fragment asks its
 * presenter for the tab titles. The presenter replies through showTabList, which builds one child
 * page per title, sets them on the pager and links the tab strip to that pager. fragmentList is
 * created in onAttach and filled only in showTabList, so it has to exist before the presenter
 * replies.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.AuthenticationContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.AuthenticationPresenter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationFragment extends BaseMVPCompatFragment<AuthenticationContract.AuthenticationPresenter> implements AuthenticationContract.IAuthenticationView {

    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    private List<Fragment> fragmentList;

    public static AuthenticationFragment newInstance() {
        Bundle args = new Bundle();
        AuthenticationFragment fragment = new AuthenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication;
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return AuthenticationPresenter.newInstance();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The tab request is made here, not in initUI, which is left empty. Its result comes back
        // through showTabList.
        mPresenter.getTabList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach starts a new, empty page list, so showTabList fills it from scratch after
        // the fragment is attached again.
        fragmentList = new ArrayList<>();
    }

    @Override
    public void showTabList(String[] titles) {
        // The title index picks the page: index 0 gets the company page, index 1 the person page,
        // and any later index falls back to the company page. For example, three titles give
        // company, person, company.
        for (int i = 0; i < titles.length; i++) {
            switch (i) {
                case 0:
                    fragmentList.add(CompanyAuthFragment.newInstance());
                    break;
                case 1:
                    fragmentList.add(PersonAuthFragment.newInstance());
                    break;
                default:
                    fragmentList.add(CompanyAuthFragment.newInstance());
                    break;
            }
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        vpFragment.setCurrentItem(0);
        // The page list holds exactly titles.length entries, so every tab label passed here has a
        // matching page.
        tlTabs.setViewPager(vpFragment, titles);
        tlTabs.setVerticalScrollbarPosition(0);
    }
}
