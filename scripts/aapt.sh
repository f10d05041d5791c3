#!/bin/bash
# Recipe, checked on this kind of machine: run from the project root with the build folder as $1,
# after `maven-dependency-plugin:copy-dependencies` (includeTypes=aar, stripVersion) put every AAR in $1/aars.
# Unpacks each AAR, puts its classes.jar on the class path (unzipped into $1/classes), compiles every
# res/ folder with Debian's aapt2 (package aapt), links them all against Debian's framework-res.apk
# (package android-framework-res) into one resources apk, writes R.java for the app and for every
# library package, and tells Robolectric where the apk is.
set -e
t=$1
framework=$(dpkg -L android-framework-res | grep 'framework-res.apk$')
mkdir -p $t/classes $t/flat $t/generated-sources/r $t/test-classes/com/android/tools
packages=
for a in $t/aars/*.aar; do
  d=${a%.aar}; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo $d/classes.jar -x 'META-INF/*')
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $t/flat/$(basename $d).zip
  [ -s $d/R.txt ] && packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done
aapt2 compile --dir src/main/res -o $t/flat/app.res.zip
link() {
  aapt2 link -I $framework --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --java $t/generated-sources/r --extra-packages ${packages#:} -o $t/resources.ap_ \
    $(ls $t/flat/*.zip | grep -v app.res.zip | sed 's/^/-R /') -R $t/flat/app.res.zip "$@"
}
link --emit-ids $t/ids.txt
# SweetAlert's classes were compiled with the indices of its Rotate3dAnimation styleable inlined, in
# the order of its declaration. aapt2 orders a styleable by attribute id, so the five attributes get
# their ids again in that order, and the resources are linked once more with them.
a=net.branoren.takyon360:attr
ids=$(for n in fromDeg pivotX pivotY rollType toDeg; do sed -n "s#^$a/$n = ##p" $t/ids.txt; done | sort)
paste -d' ' <(printf "$a/%s =\n" rollType fromDeg toDeg pivotX pivotY) <(echo "$ids") > $t/stable-ids.txt
link --stable-ids $t/stable-ids.txt
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=net.branoren.takyon360
P
