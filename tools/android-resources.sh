#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts (called from pom.xml with the build folder):
# unpacks the AARs that maven-dependency-plugin copied to aars/, puts the classes of each one's
# classes.jar and libs/*.jar where javac and the tests see them (androidx.test ones for the tests
# only), compiles the app's res with every library's res in one Debian aapt run (R for each
# package, the resource apk), and tells Robolectric where that apk is.
set -euo pipefail
target=$1
basedir=$(cd "$target/.." && pwd)
cd "$target"
res=()
packages=()
for aar in aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=aar/$name
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../$aar")
    out=classes
    case $name in androidx.test*) out=test-classes ;; esac
    mkdir -p "$out"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$out" && jar xf "../$jar"); fi
    done
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay \
    -M "$basedir/src/main/AndroidManifest.xml" \
    -S "$basedir/src/main/res" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r \
    -F azanapp.apk
mkdir -p test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$PWD/azanapp.apk" "$basedir/src/main/AndroidManifest.xml" \
    > test-classes/com/android/tools/test_config.properties
