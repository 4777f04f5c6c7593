/*
 * Adapts a zzff object to the zzlx interface by forwarding every call to exactly one delegate
 * method, passing arguments and return values through unchanged. The only state is the delegate.
 * Method names differ between the two sides, so each method body is the sole record of which zzlx
 * method maps to which zzff method.
 */
package app.analytics2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzff;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzkc;
import com.google.android.gms.measurement.internal.zzlx;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements zzlx {
    public final zzff delegate;

    public AnalyticsBridge(zzff delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String str) {
        return delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return delegate.zzb();
    }

    @Override
    @Nullable
    public final Object zzg(int i) {
        // Maps zzg to delegate.zzi. Names on the two sides don't line up, so a pairing changed
        // here silently reroutes the call.
        return delegate.zzi(i);
    }

    @Override
    @Nullable
    public final String zzh() {
        return delegate.zzm();
    }

    @Override
    @Nullable
    public final String zzi() {
        return delegate.zzn();
    }

    @Override
    @Nullable
    public final String zzj() {
        return delegate.zzo();
    }

    @Override
    @Nullable
    public final String zzk() {
        return delegate.zzp();
    }

    @Override
    public final List zzm(@Nullable String str, @Nullable String str2) {
        return delegate.zzq(str, str2);
    }

    @Override
    public final Map zzo(@Nullable String str, @Nullable String str2, boolean z) {
        return delegate.zzr(str, str2, z);
    }

    @Override
    public final void zzp(String str) {
        delegate.zzv(str);
    }

    @Override
    public final void zzq(String str, @Nullable String str2, @Nullable Bundle bundle) {
        delegate.zzw(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) {
        delegate.zzx(str);
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        delegate.zzz(str, str2, bundle);
    }

    @Override
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        delegate.zzA(str, str2, bundle, j);
    }

    @Override
    public final void zzu(zzkc listener) {
        // zzu and zzx both take a zzkc listener but forward to different delegate methods, zzC and
        // zzQ, so swapping the bodies would swap their effect.
        delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        delegate.zzF(bundle);
    }

    @Override
    public final void zzw(zzkb interceptor) {
        delegate.zzK(interceptor);
    }

    @Override
    public final void zzx(zzkc listener) {
        delegate.zzQ(listener);
    }
}
