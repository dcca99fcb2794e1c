/*
 * A plain holder of package-private fields, each of a different type, with no methods; M is the
 * constant 0. It declares the same types as ActivityFields under other letters.
 */
package com.fenlerex;

import B7.c0_2;

import D7.F_2;

import F7.z0_2;

import N7.V_2;

import app.account2.L_2;

final class ComponentFields {
    public static final int M = 0;
    r7.c_2 A;
    c0_2 B;
    Q6.g_2 C;
    A7.e_2 D;
    b7.a_2 E;
    A7.d_2 F;
    q7.b_2 G;
    A7.k_2 H;
    F_2 I;
    A7.h_2 J;
    X6.c_2 K;
    c7.h_2 L;
    e7.k_2 a;
    A7.n_2 b;
    w c;
    A7.q_2 d;
    A7.w_2 e;
    S6.o_2 f;
    k7.j_2 g;
    w7.f_2 h;
    k7.r_2 i;
    b7.n_2 j;
    A7.t_2 k;
    P7.h_2 l;
    b7.o_2 m;
    b7.h_2 n;
    M7.g_2 o;
    b7.v_2 p;
    L7.i_2 q;
    k7.c_2 r;
    z0_2 s;
    w7.l t;
    L_2 u;
    A7.c_2 v;
    X6.g_2 w;
    g7.c_2 x;
    q7.d_2 y;
    V_2 z;
}
