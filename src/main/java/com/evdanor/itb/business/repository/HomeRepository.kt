package com.evdanor.itb.business.repository

/** The home screen's repository, which HomeFragmentViewModel is given; no member of it is called. */
class HomeRepository
