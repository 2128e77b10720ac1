/*
 * Builds a fixed graph of au1 providers in its constructor and exposes each one as a public final
 * field. Each binding is built from the sb0 component's providers, the module arguments and fields
 * assigned earlier, so the order of assignments is the order of dependencies. Most bindings pass
 * through the same check that wraps them in rt1 unless they already are one. Intermediate results
 * are gathered into a map keyed by g0_2 stage (i) and into collections built from element and set
 * provider lists (n, p, y, z0). These feed one another up to C0, the last field, which takes A, E
 * and B0 and through them draws on most of the graph.
 */
package w6;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class qb0 {
    /**
     * The enclosing component; many bindings below read its provider fields (i, j, s, Z, o, b0 and
     * others) rather than building their own, so those providers are shared with every other user
     * of the component.
     */
    public final sb0 a;
    public final au1<Context> b;
    public final au1<String> c;
    public final au1<com.google.android.gms.internal.ads.l_2> d;
    public final au1<String> e;
    public final au1<dh> f;
    public final au1<pr0> g;
    public final au1<pr0> h;
    public final au1<Map<com.google.android.gms.internal.ads.g0_2, pr0>> i;
    public final au1<qr0> j;
    public final au1<Set<bl0<j81>>> k;
    public final au1<t40> l;
    public final au1<wr0> m;
    public final au1 n;
    public final au1<as0> o;
    public final au1 p;
    public final au1<m81> q;
    public final au1<gv0> r;
    public final au1<bl0<j81>> s;
    public final au1<gs0> t;
    public final au1<Set<bl0<j81>>> u;
    public final au1<mv0> v;
    public final au1<ov0> w;
    public final au1<bl0<j81>> x;
    public final au1<Set<bl0<j81>>> y;
    public final au1 z;
    public final au1<i81> A;
    public final au1<zt0> B;
    public final au1<wu0> C;
    public final au1<p41> D;
    public final au1<k6.e_2> E;
    public final au1<Context> F;
    public final au1<ApplicationInfo> G;
    public final au1<PackageInfo> H;
    public final au1<yg1<String>> I;
    public final au1<e6.s0_2> J;
    public final au1<g61> K;
    public final au1<m40> L;
    public final au1<bg0> M;
    public final au1<String> N;
    public final au1<r61> O;
    public final au1<w01> P;
    public final au1<e01> Q;
    public final au1<g01> R;
    public final au1<Set<String>> S;
    public final au1<s11> T;
    public final au1<e01> U;
    public final au1<z01> V;
    public final au1 W;
    public final au1<Bundle> X;
    public final au1<g01> Y;
    public final au1<x01> Z;
    public final au1<v11> a0;
    public final au1<x41> b0;
    public final au1<f21> c0;
    public final au1<e01> d0;
    public final au1<x01> e0;
    public final au1<yg1<String>> f0;
    public final au1<k01> g0;
    public final au1<s11> h0;
    public final au1<q21> i0;
    public final au1<m11> j0;
    public final au1<s11> k0;
    public final au1<n01> l0;
    public final au1<u01> m0;
    public final au1<u01> n0;
    public final au1<String> o0;
    public final au1<xy0> p0;
    public final au1<x11> q0;
    public final au1<k01> r0;
    public final au1<f41> s0;
    public final au1<n01> t0;
    public final au1<String> u0;
    public final au1<k01> v0;
    public final au1<e01> w0;
    public final au1<k01> x0;
    public final au1<b21> y0;
    public final au1<Set<i21<? extends h21<Bundle>>>> z0;
    public final au1<pm0> A0;
    public final au1<gb0> B0;
    public final au1<yg1<k6.g_2>> C0;

    /**
     * The body only assigns fields, top to bottom; reading a field through this before its
     * assignment would hand a null to the factory, so a new binding must be placed after
     * everything it takes as input.
     */
    public qb0(sb0 component, k6.v_2 paramsModule, n52 extraModule, fs1 setModule, pg0 requestModule, xa_2 contextModule, x41 signalInstance, f41 signalConfig) {
        this.a = component;
        // b is the base Context provider; c, F and several later factories are built from it.
        this.b = new t61(contextModule, component.i);
        this.c = new ot0(this.b);
        // The rt1 check below casts paramsFactory to Object first, because the variable has the
        // concrete type k6.c_2 and the instanceof test would not compile against an unrelated
        // class type without that widening.
        k6.c_2 paramsFactory = new k6.c_2(paramsModule, 1);
        Object uninitialized = rt1.c;
        // Each binding is wrapped in rt1 unless it already is one
        d = (Object) paramsFactory instanceof rt1 ? (au1<com.google.android.gms.internal.ads.l_2>) (au1) paramsFactory : new rt1<>(paramsFactory);
        // unscoped is a raw au1 reused for each binding, so the conditional can assign to fields
        // of any generic type without casts; it only ever holds the binding currently being
        // wrapped.
        au1 unscoped = qt0.a;
        e = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        unscoped = new wm0(component.i, this.c, component.j, d, e, 6);
        this.f = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        unscoped = gr0.a;
        g = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        unscoped = hr0.a;
        h = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        int mapFactoryConstant = vt1.b;
        // LinkedHashMap keeps insertion order, so the SIGNALS entry comes before RENDERER when the
        // map is iterated; a repeated key would replace the earlier provider instead of adding
        // one.
        LinkedHashMap providersByStage = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(2));
        providersByStage.put(com.google.android.gms.internal.ads.g0_2.SIGNALS, g);
        providersByStage.put(com.google.android.gms.internal.ads.g0_2.RENDERER, h);
        // The map provider i is not passed through the rt1 check; j then combines it with f.
        this.i = new vt1<>(providersByStage);
        this.j = new rr0(this.f, this.i);
        // commonProvider is one shared static instance passed into many of the factories below, so
        // they all read from the same source.
        sd0 commonProvider = w71.a;
        unscoped = new vf0(commonProvider, this.j, 13);
        k = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        l = new u61(contextModule, component.Z);
        unscoped = new w30(component.z, l, 14);
        m = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        int setFactoryConstant = yt1.c;
        // n takes a single element provider and an empty set-provider list; p below is built the
        // same way with ev0.a.
        ArrayList elementProviders = new ArrayList<>(1);
        List setProviders = Collections.emptyList();
        elementProviders.add(vr0.a);
        // The same factory classes (ur0, vf0, w30, gl0, uf0, cd0) are constructed many times with
        // different inputs and a different trailing integer, so two instances of one class are
        // told apart by both.
        this.n = new yt1<>(elementProviders, setProviders);
        unscoped = new ur0(m, this.n, component.s, 1);
        this.o = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        elementProviders = new ArrayList<>(1);
        setProviders = Collections.emptyList();
        elementProviders.add(ev0.a);
        p = new yt1<>(elementProviders, setProviders);
        unscoped = new gl0(e, 17);
        this.q = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        unscoped = new vf0(p, this.q, 20);
        r = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        unscoped = new ur0(this.o, commonProvider, r, 0);
        this.s = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        unscoped = new vf0(component.a0, component.O, 16);
        t = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        // The double cast through the raw au1 type bypasses generic checking, and erasure means
        // nothing checks the element type at run time; unlike t, u is assigned without the rt1
        // check.
        this.u = (au1<Set<bl0<j81>>>) (au1) new fs0(setModule, t, commonProvider, 8);
        unscoped = nv0.a;
        v = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        this.w = new pv0(v);
        unscoped = new vf0(this.w, commonProvider, 21);
        this.x = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        // y mixes two kinds of inputs: s and x go in as element providers, k and u as set
        // providers, two of each, matching the capacities of 2.
        elementProviders = new ArrayList<>(2);
        setProviders = new ArrayList<>(2);
        setProviders.add(k);
        elementProviders.add(this.s);
        setProviders.add(this.u);
        elementProviders.add(this.x);
        this.y = new yt1<>(elementProviders, setProviders);
        // z is built from y, and A from z, so the collection assembled above reaches A, I, B0 and
        // C0 only through this chain.
        this.z = new k81(this.y);
        unscoped = new ur0(commonProvider, component.o, this.z, 17);
        A = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        B = new au0(component.i);
        // C pulls five providers directly from the component plus the static ta0.a and qa0.a; D
        // then joins B and C with commonProvider, and E wraps D.
        C = (au1<wu0>) (au1) new dq0(this.a.i, this.a.q, ta0.a, this.a.m0, this.a.n0, this.a.o0, qa0.a, 1);
        D = new rt0(this.a.o, (au1) commonProvider, B, C);
        E = new k6.f_2((au1) commonProvider, D);
        // F is a second Context provider, derived from b through requestModule; G, H, V and y0
        // read F, not b.
        hd0 contextFactory = new hd0(requestModule, this.b);
        F = (Object) contextFactory instanceof rt1 ? (au1<Context>) (au1) contextFactory : new rt1<>(contextFactory);
        G = new lt0(F);
        unscoped = new vf0(F, G, 19);
        H = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        unscoped = new w30(A, F, 18);
        I = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        J = new s61(contextModule, this.a.Z);
        K = new tg0(requestModule);
        unscoped = new k6.d_2(this.a.s, l, K, 12);
        L = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        unscoped = new uf0(this.a.s, L, 1);
        M = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        N = new rg0(requestModule, M);
        // O is built from b and l and then fed, with N, M and K, into P, the first entry of the
        // large collection built near the end.
        uf0 wrapperFactory = new uf0(this.b, l, 27);
        O = (Object) wrapperFactory instanceof rt1 ? (au1<r61>) (au1) wrapperFactory : new rt1<>(wrapperFactory);
        P = (au1<w01>) (au1) new wm0(N, this.a.y, M, O, K, 11);
        Q = (au1<e01>) (au1) new cd0(this.a.d0, K, this.b, this.a.Z, 21);
        R = (au1<g01>) (au1) new vf0(this.a.s, K, 22);
        // S comes from the same paramsModule factory class as d and o0; the trailing 0, 1 or 2 is
        // the only argument that differs between the three.
        unscoped = new k6.c_2(paramsModule, 0);
        S = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        T = (au1<s11>) (au1) new ur0(this.a.b0, this.b, S, 10);
        U = (au1<e01>) (au1) new cd0(this.a.b0, this.a.u, this.a.F, this.a.e0, 22);
        V = (au1<z01>) (au1) new vf0(F, commonProvider, 23);
        W = new gl0(S, 21);
        X = new qg0(requestModule);
        Y = (au1<g01>) (au1) new vf0(commonProvider, X, 24);
        Z = (au1<x01>) (au1) new w30(this.b, commonProvider, 23);
        this.a0 = (au1<v11>) (au1) new w30(G, H, 25);
        this.b0 = tt1.c(null);
        this.c0 = (au1<f21>) (au1) new gl0(this.b0, 26);
        this.d0 = (au1<e01>) (au1) new cd0(commonProvider, K, this.a.j, l, 23);
        this.e0 = (au1<x01>) (au1) new w30(commonProvider, this.b, 21);
        unscoped = new ur0(this.a.P, this.b, commonProvider, 2);
        f0 = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        g0 = (au1<k01>) (au1) new uf0(f0, commonProvider, 22);
        this.h0 = (au1<s11>) (au1) new ur0(commonProvider, this.b, this.a.j, 12);
        this.i0 = (au1<q21>) (au1) new uf0(commonProvider, this.b, 26);
        this.j0 = (au1<m11>) (au1) new gl0(commonProvider, 25);
        this.k0 = (au1<s11>) (au1) new ur0(this.a.G, commonProvider, this.b, 11);
        this.l0 = (au1<n01>) (au1) new gl0(commonProvider, 24);
        this.m0 = (au1<u01>) (au1) new w30(commonProvider, this.a.h0, 24);
        this.n0 = (au1<u01>) (au1) new w30(commonProvider, this.a.Z, 20);
        // o0 is shared by q0, w0 and y0, which all take it alongside commonProvider.
        unscoped = new k6.c_2(paramsModule, 2);
        this.o0 = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        gl0 loaderFactory = new gl0(this.a.u, 18);
        p0 = (Object) loaderFactory instanceof rt1 ? (au1<xy0>) (au1) loaderFactory : new rt1<>(loaderFactory);
        // q0 takes nine arguments, including p0, which is built from the component's u and checked
        // for rt1 just above.
        q0 = (au1<x11>) (au1) new k6.s_2(commonProvider, this.a.o, this.o0, this.a.w, F, K, p0, this.a.u, 2);
        r0 = (au1<k01>) (au1) new uf0(commonProvider, this.b, 25);
        s0 = tt1.c(null);
        this.t0 = (au1<n01>) (au1) new gl0(s0, 22);
        unscoped = nt0.a;
        u0 = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
        this.v0 = (au1<k01>) (au1) new vf0(e, u0, 25);
        this.w0 = (au1<e01>) (au1) new cd0(commonProvider, this.a.H, K, this.o0, 24);
        this.x0 = (au1<k01>) (au1) new uf0(this.a.b0, this.a.M, 24);
        y0 = (au1<b21>) (au1) new hq0(commonProvider, this.a.o, this.o0, F, K, this.a.O, 4);
        // Exactly 30 providers are added below, matching the capacity; all are element providers
        // and the set-provider list stays empty.
        elementProviders = new ArrayList<>(30);
        setProviders = Collections.emptyList();
        elementProviders.add(P);
        elementProviders.add(Q);
        elementProviders.add(R);
        elementProviders.add(T);
        elementProviders.add(U);
        elementProviders.add(V);
        elementProviders.add(W);
        elementProviders.add(Y);
        elementProviders.add(Z);
        elementProviders.add(this.a0);
        elementProviders.add(this.c0);
        elementProviders.add(this.d0);
        elementProviders.add(this.e0);
        elementProviders.add(g0);
        elementProviders.add(this.h0);
        // Two of the entries, d0 and g0 here, come straight from the component rather than from
        // fields of this class.
        elementProviders.add(this.a.d0);
        elementProviders.add(this.i0);
        elementProviders.add(this.a.g0);
        elementProviders.add(this.j0);
        elementProviders.add(this.k0);
        elementProviders.add(this.l0);
        elementProviders.add(this.m0);
        elementProviders.add(this.n0);
        elementProviders.add(q0);
        elementProviders.add(r0);
        elementProviders.add(this.t0);
        elementProviders.add(this.v0);
        elementProviders.add(this.w0);
        elementProviders.add(this.x0);
        elementProviders.add(y0);
        // z0 collects the 30 providers listed above; A0 combines it with commonProvider.
        z0 = new yt1<>(elementProviders, setProviders);
        A0 = new k21<>((au1) commonProvider, z0);
        // B0 joins the end points of separate branches: A, G, H, I, J, c, e and A0, plus the
        // component's j and the static mt0.a.
        B0 = new kg0(A, this.a.j, G, this.c, (au1) mt0.a, H, I, J, e, A0);
        // C0 is the last binding and depends on A, E and B0; any binding it needs must be assigned
        // before this line.
        unscoped = new k6.d_2(A, E, B0, 0);
        C0 = !(unscoped instanceof rt1) ? new rt1<>(unscoped) : unscoped;
    }
}
