package com.oblera.android.houstonsdk.activate
