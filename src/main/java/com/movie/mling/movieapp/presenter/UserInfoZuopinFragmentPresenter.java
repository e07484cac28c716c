package com.movie.mling.movieapp.presenter;

import com.movie.mling.movieapp.iactivityview.UserInfoZuopinFragmentView;

/**
 * The presenter of a profile's works page; the page takes its works from the profile it is
 * shown with, so nothing is asked of the server here.
 */
public class UserInfoZuopinFragmentPresenter {

    private UserInfoZuopinFragmentView mView;

    public UserInfoZuopinFragmentPresenter(UserInfoZuopinFragmentView view) {
        mView = view;
    }
}
