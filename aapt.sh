#!/usr/bin/env bash
# Run by Maven: unpacks the AARs in target/aar, their classes into target/classes; links the resources with
# aapt, the ids of the committed R.java pinned, into target/app.ap_; compiles the libraries' R classes.
set -eu
cd "$(dirname "$0")"
t=target
rm -rf $t/gen $t/public && mkdir -p $t/classes $t/gen $t/public/values
res=() pkgs=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && mkdir -p $d && (cd $d && jar xf ../$(basename $a))
  [ -f $d/classes.jar ] && (cd $t/classes && jar xf ../../$d/classes.jar)
  [ -d $d/res ] && res+=(-S $d/res) && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
# One public line for each resource of R.java that src/main/res defines (aapt refuses the others).
{
  echo '<resources>'
  awk '/final class/ {t = $5} /static int/ {split($4, a, "[=;]"); print t, a[1], a[2]}' \
    src/main/java/com/norsarix/w40k_warhammer_guide/R.java |
  while read -r type name id; do
    [ $type = style ] && name=${name//_/.}
    if [ $type = id ]; then echo "<item type=\"id\" name=\"$name\"/>"
    elif ! ls src/main/res/$type*/$name.* >/dev/null 2>&1 && ! grep -qs "<$type name=\"$name\"" src/main/res/values/*.xml; then continue
    fi
    printf '<public type="%s" name="%s" id="0x%x"/>\n' $type $name $id
  done
  echo '</resources>'
} > $t/public/values/public.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $t/public -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_ -J $t/gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
