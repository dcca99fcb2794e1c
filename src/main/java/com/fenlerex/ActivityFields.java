/*
 * A plain holder of package-private fields, each of a different type, with no methods; M is the
 * constant 0. ComponentFields declares the same types under other letters.
 */
package com.fenlerex;

import B7.c0_2;

import D7.F_2;

import F7.z0_2;

import N7.V_2;

import app.account2.L_2;

final class ActivityFields {
    public static final int M = 0;
    k7.c_2 A;
    F_2 B;
    M7.g_2 C;
    b7.h_2 D;
    X6.c_2 E;
    w7.f_2 F;
    A7.w_2 G;
    P7.h_2 H;
    A7.e_2 I;
    k7.j_2 J;
    b7.a_2 K;
    q7.b_2 L;
    A7.q_2 a;
    A7.t_2 b;
    b7.o_2 c;
    c0_2 d;
    A7.k_2 e;
    k7.r_2 f;
    z0_2 g;
    X6.g_2 h;
    r7.c_2 i;
    S6.o_2 j;
    A7.d_2 k;
    q7.d_2 l;
    b7.v_2 m;
    A7.c_2 n;
    w7.l o;
    w p;
    A7.h_2 q;
    L7.i_2 r;
    g7.c_2 s;
    L_2 t;
    e7.k_2 u;
    V_2 v;
    b7.n_2 w;
    Q6.g_2 x;
    c7.h_2 y;
    A7.n_2 z;
}
