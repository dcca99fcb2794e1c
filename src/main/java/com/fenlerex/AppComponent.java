package com.fenlerex;

public final class AppComponent implements AppComponent2, ed.c_2, gd.a_2 {

    public final D2.h_2 module;
    public final AppComponent self = this;

    public final hd.c_2 providerC;
    public final hd.c_2 providerD;
    public final hd.c_2 providerE;
    public final hd.c_2 providerF;
    public final hd.c_2 providerG;
    public final hd.c_2 providerH;
    public final hd.c_2 providerI;
    public final hd.c_2 providerJ;
    public final hd.c_2 providerK;
    public final hd.c_2 providerL;
    public final hd.c_2 providerM;
    public final hd.c_2 providerN;
    public final hd.c_2 providerO;
    public final hd.c_2 providerP;
    public final hd.c_2 providerQ;
    public final hd.c_2 providerR;
    public final hd.c_2 providerS;
    public final hd.c_2 providerT;
    public final hd.c_2 providerU;
    public final hd.c_2 providerV;
    public final hd.c_2 providerW;
    public final hd.c_2 providerX;
    public final hd.c_2 providerY;
    public final hd.c_2 providerZ;
    public final hd.c_2 providerA;
    public final hd.c_2 providerB;
    public final hd.c_2 providerC2;
    public final hd.c_2 providerD2;
    public final hd.c_2 providerE2;
    public final hd.c_2 providerF2;

    public final hd.c_2 providerG2;
    public final hd.c_2 providerH2;
    public final hd.c_2 providerI2;

    public AppComponent(D2.h_2 module) {
        this.module = module;
        providerC = hd.a_2.a(new ComponentFactory(this, 2));
        providerD = hd.a_2.a(new ComponentFactory(this, 1));
        providerE = hd.a_2.a(new ComponentFactory(this, 0));
        providerF = hd.a_2.a(new ComponentFactory(this, 6));
        providerG = hd.a_2.a(new ComponentFactory(this, 5));
        providerH = hd.a_2.a(new ComponentFactory(this, 9));
        providerI = hd.a_2.a(new ComponentFactory(this, 8));
        providerJ = hd.a_2.a(new ComponentFactory(this, 11));
        providerK = hd.a_2.a(new ComponentFactory(this, 12));
        providerL = hd.a_2.a(new ComponentFactory(this, 13));
        providerM = hd.a_2.a(new ComponentFactory(this, 10));
        providerN = hd.a_2.a(new ComponentFactory(this, 7));
        providerO = hd.a_2.a(new ComponentFactory(this, 14));
        providerP = hd.a_2.a(new ComponentFactory(this, 16));
        providerQ = hd.a_2.a(new ComponentFactory(this, 17));
        providerR = hd.a_2.a(new ComponentFactory(this, 18));
        providerS = hd.a_2.a(new ComponentFactory(this, 15));
        providerT = hd.a_2.a(new ComponentFactory(this, 4));
        providerU = hd.a_2.a(new ComponentFactory(this, 3));
        providerV = hd.a_2.a(new ComponentFactory(this, 19));
        providerW = hd.a_2.a(new ComponentFactory(this, 20));
        providerX = hd.a_2.a(new ComponentFactory(this, 22));
        providerY = hd.a_2.a(new ComponentFactory(this, 21));
        providerZ = hd.a_2.a(new ComponentFactory(this, 25));
        providerA = hd.a_2.a(new ComponentFactory(this, 24));
        providerB = hd.a_2.a(new ComponentFactory(this, 23));
        providerC2 = hd.a_2.a(new ComponentFactory(this, 26));
        providerD2 = hd.a_2.a(new ComponentFactory(this, 27));
        providerE2 = hd.a_2.a(new ComponentFactory(this, 28));
        providerF2 = hd.a_2.a(new ComponentFactory(this, 29));
        providerG2 = hd.a_2.a(new ComponentFactory(this, 30));
        providerH2 = hd.a_2.a(new ComponentFactory(this, 31));
        providerI2 = hd.a_2.a(new ComponentFactory(this, 32));
    }

    public final A5.h_2 createHelper() {
        return new A5.h_2((S1.i_2) this.providerJ.get(), 17);
    }

    public final O6.l createLabelHelper() {
        return new O6.l(new O6.c_2((w5.d_2) providerN.get(), 1), 0);
    }
}
