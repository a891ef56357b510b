package com.evdanor.itb.business.ui.setting

/** What the weight-loss plan screen asks Koin for under this name; the screen reads none of it. */
class MainDependency
